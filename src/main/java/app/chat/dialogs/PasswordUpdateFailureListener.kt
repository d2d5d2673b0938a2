/*
 * Restores the password dialog after an error by re-enabling its back and update buttons and
 * toasting the exception's message.
 */
package app.chat.dialogs

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

class PasswordUpdateFailureListener constructor(val dialog: EditPasswordDialog) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        dialog.backBtn.isEnabled = true
        dialog.updateBtn.isEnabled = true
        Toast.makeText(dialog.context, exception.message, Toast.LENGTH_SHORT).show()
    }

}
