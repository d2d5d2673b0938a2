/*
 * Re-enables the gender dialog's back and update buttons after a failed user update and shows the
 * exception's own message as a toast.
 */
package app.chat.dialogs

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

class UserUpdateFailureListener(val parent: UserQueryListener): OnFailureListener {
    override fun onFailure(exception: Exception) {
        parent.dialog.backButton.setEnabled(true)
        parent.dialog.updateButton.setEnabled(true)
        Toast.makeText(parent.dialog.context, exception.message, Toast.LENGTH_SHORT).show()
    }
}
