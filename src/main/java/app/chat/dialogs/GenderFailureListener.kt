/*
 * One failure callback serves both Firestore calls of EditGenderDialog. It logs under EDIT_GENDER,
 * undoes the button lock set before the request and toasts the exception message.
 */
package app.chat.dialogs

import android.util.Log
import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

/**
 * Re-enables both buttons of [dialog] for a retry and shows the error. kind 0 is the direct update
 * of the cached document, 1 the lookup by email.
 */
class GenderFailureListener(private val kind: Int, private val dialog: EditGenderDialog) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Any kind other than 0 is logged as a lookup. For example, kind 1 gives "lookup failed: "
        // followed by the message.
        Log.d("EDIT_GENDER", (if (kind == 0) "update" else "lookup") + " failed: " + exception.message)
        dialog.backButton.isEnabled = true
        dialog.updateButton.isEnabled = true
        Toast.makeText(dialog.context, exception.message, Toast.LENGTH_SHORT).show()
    }
}
