/*
 * Routes the user once the lastLogin write from QueryResultListener completes, success or failure.
 * A verified email goes home, an unverified one to email verification.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class QueryLastLoginUpdateListener constructor(val owner: QueryResultListener) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (owner.activity.mAuth.currentUser!!.isEmailVerified) {
            owner.activity.navigateToHome()
        } else if (owner.activity.mAuth.currentUser!!.isEmailVerified == false) {
            owner.activity.navigateToEmailVerify()
        }
        android.util.Log.d("HOME_ACTIVITY", "Last login updated")
    }
}
