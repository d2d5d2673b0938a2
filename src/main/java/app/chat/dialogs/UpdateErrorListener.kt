/*
 * Handles a failed name update from DocumentUpdateListener by re-enabling the owning dialog's back
 * and update buttons and showing a generic error toast.
 */
package app.chat.dialogs

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

class UpdateErrorListener(val parent: DocumentUpdateListener): OnFailureListener {
    override fun onFailure(exception: Exception) {
        parent.dialog.backButton.setEnabled(true)
        parent.dialog.updateButton.setEnabled(true)
        Toast.makeText(parent.dialog.requireActivity(), "Something went wrong. Try again later", Toast.LENGTH_SHORT).show()
    }
}
