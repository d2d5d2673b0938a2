/*
 * Reports a failed login task. It shows the exception's message in a long toast on the application
 * context and hides the activity's progress indicator.
 */
package app.chat.listeners

import android.view.View
import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import net.mimedor.omeglechat.LoginActivity

class LoginFailureListener constructor(val owner: LoginActivity) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        Toast.makeText(
            owner.applicationContext,
            exception.message, Toast.LENGTH_LONG
        ).show()
        owner.progressCircular.visibility = View.INVISIBLE
    }
}
