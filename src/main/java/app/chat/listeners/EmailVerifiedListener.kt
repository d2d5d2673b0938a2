/*
 * Runs when an operation on EmailVerifyActivity succeeds and routes the user by the current user's
 * verification flag. Verified users go to HomeActivity and the verify screen closes; the rest see
 * a short toast and stay.
 */
package app.chat.listeners

import android.content.Intent
import android.widget.Toast
import net.mimedor.omeglechat.EmailVerifyActivity
import net.mimedor.omeglechat.HomeActivity
import com.google.android.gms.tasks.OnSuccessListener

class EmailVerifiedListener(val activity: EmailVerifyActivity) : OnSuccessListener<Any?> {
    override fun onSuccess(t: Any?) {
        // currentUser!! throws if null; isEmailVerified decides between opening home and the toast.
        if (activity.auth.currentUser!!.isEmailVerified) {
            val intent = Intent(activity, HomeActivity::class.java)
            // CLEAR_TOP reuses an existing HomeActivity in the task and drops the activities above
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            activity.finish()
        } else {
            Toast.makeText(activity, "You have not verified yet.", Toast.LENGTH_SHORT).show()
        }
    }
}
