/*
 * Routes the user once the lastLogin write completes, whether it succeeded or failed. A verified
 * email goes to home and an unverified one to email verification, through the activity held by
 * UserDocumentSuccessListener.
 */
package app.chat.listeners

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class LastLoginUpdateListener constructor(val owner: UserDocumentSuccessListener) :
    OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (owner.activity.mAuth.currentUser!!.isEmailVerified) {
            owner.activity.navigateToHome()
        } else if (owner.activity.mAuth.currentUser!!.isEmailVerified == false) {
            owner.activity.navigateToEmailVerify()
        }
        Log.d("HOME_ACTIVITY", "Last login updated")
    }

}
