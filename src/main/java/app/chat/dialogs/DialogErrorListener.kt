/*
 * When an EditNameFragment request fails, re-enables the dialog's back and update buttons and
 * shows a generic error toast; the exception itself is not shown.
 */
package app.chat.dialogs

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

class DialogErrorListener(val dialog: EditNameFragment): OnFailureListener {
    override fun onFailure(exception: Exception) {
        dialog.backButton.setEnabled(true)
        dialog.updateButton.setEnabled(true)
        Toast.makeText(dialog.requireActivity(), "Something went wrong. Try again later", Toast.LENGTH_SHORT).show()
    }
}
