package app.chat.listeners

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.RelativeLayout
import android.widget.Toast
import net.mimedor.omeglechat.RegisterActivity

/**
 * Writes the new user's profile once the registration task ends, then opens email verification
 * after the write completes.
 */
class RegisterUserListener<TResult>(val activity: RegisterActivity, val email: String, val gender: String) : e.i.b.f.l.e_2<e.i.e.m.e_2> {

    override fun a(task: e.i.b.f.l.j_2<e.i.e.m.e_2>) {
        if (task.e()) {
            val result = task.b() as e.i.e.m.e_2
            // !! throws if the result has no user; user.b_3.a is stored as the uid.
            val user = result.getUser()!! as e.i.e.m.i0.d0

            Log.d("REGISTER_ACTIVITY", user.b_3.a)

            val manager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // networkCountryIso reflects the current network and can be empty, for example with no
            // cell network.
            val country = manager.networkCountryIso

            val userData = HashMap<String, Any>()
            userData["uid"] = user.b_3.a
            userData["email"] = email
            userData["gender"] = gender
            userData["country"] = country
            // Every new account starts with a coin balance of 0.
            userData["coin"] = 0
            userData["lastLogin"] = e.i.e.t.n_2.a

            activity.mFirestore.a("Users").b(userData)
                    .a(object : e.i.b.f.l.e_2<e.i.e.t.i_2> {
                        override fun a(task: e.i.b.f.l.j_2<e.i.e.t.i_2>) {
                            // Runs on completion without checking task.e(), unlike the outer
                            // listener.
                            RegisterActivity.openEmailVerify(activity)
                        }
                    })
                    .a(object : e.i.b.f.l.f {
                        override fun a(exception: Exception) {
                            Toast.makeText(activity.applicationContext, exception.message, Toast.LENGTH_LONG).show()
                            // Only this failure path hides the progress indicator.
                            activity.progressCircular.visibility = RelativeLayout.INVISIBLE
                        }
                    })
        }
    }
}
