/*
 * Routes the user after a task completes, whether or not it succeeded. A verified email goes home,
 * an unverified one goes to email verification. currentUser!! throws if no one is signed in.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import net.mimedor.omeglechat.LoginActivity

class LoginStateListener constructor(val owner: LoginActivity) :
    OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (owner.mAuth.currentUser!!.isEmailVerified) {
            owner.navigateToHome()
        } else if (owner.mAuth.currentUser!!.isEmailVerified == false) {
            owner.navigateToEmailVerify()
        }
    }
}
