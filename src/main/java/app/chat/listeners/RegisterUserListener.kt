/*
 * Continues sign-up once Firebase Auth finishes creating an account. On success it builds a user
 * record from the new uid, the email and gender given to the constructor, and the network country.
 * It adds this record to the Firestore "Users" collection and opens email verification once the
 * write succeeds. A failed auth task is not handled here. A failed write shows the exception
 * message and hides the activity's progress layout.
 */
package app.chat.listeners

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.RelativeLayout
import android.widget.Toast
import net.mimedor.omeglechat.RegisterActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.auth.AuthResult

class RegisterUserListener(val activity: RegisterActivity, val email: String, val gender: String) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            val result = task.result as AuthResult
            // !! throws if the result has no user; user.uid is stored as the uid.
            val user = result.user!!

            Log.d("REGISTER_ACTIVITY", user.uid)

            val manager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // networkCountryIso is taken from the mobile network the device is registered on and
            // can be empty when there is none; the value is stored as it comes.
            val country = manager.networkCountryIso

            val userData = HashMap<String, Any>()
            userData["uid"] = user.uid
            userData["email"] = email
            userData["gender"] = gender
            userData["country"] = country
            // New accounts start with zero coins. lastLogin is set from the server's time when the
            // write lands, not from the device clock.
            userData["coin"] = 0
            userData["lastLogin"] = FieldValue.serverTimestamp()

            activity.firestore.collection("Users").add(userData)
                    .addOnCompleteListener(object : OnCompleteListener<DocumentReference> {
                        override fun onComplete(task: Task<DocumentReference>) {
                            // A failed write is left to the failure listener below.
                            if (task.isSuccessful) activity.openEmailVerify(activity)
                        }
                    })
                    .addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(exception: Exception) {
                            Toast.makeText(activity.applicationContext, exception.message, Toast.LENGTH_LONG).show()
                            activity.progressLayout.visibility = RelativeLayout.INVISIBLE
                        }
                    })
        }
    }
}
