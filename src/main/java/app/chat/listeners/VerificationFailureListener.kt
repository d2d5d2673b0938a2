/*
 * Shows a generic short toast on EmailVerifyActivity when the attached task fails; the exception
 * is neither shown nor logged.
 */
package app.chat.listeners

import android.widget.Toast
import net.mimedor.omeglechat.EmailVerifyActivity
import com.google.android.gms.tasks.OnFailureListener

class VerificationFailureListener(val activity: EmailVerifyActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
    }
}
