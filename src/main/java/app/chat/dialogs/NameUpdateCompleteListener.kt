/*
 * Second-stage success callback for a name update, reaching EditNameFragment only through
 * parent.dialog. It unlocks both buttons, shows success and then dismisses, in that order.
 */
package app.chat.dialogs

import app.chat.dialogs.EditNameFragment.Companion.showSuccessDialog
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success of the update started by DocumentUpdateListener. It re-enables the buttons, shows
 * success and closes the dialog.
 */
class NameUpdateCompleteListener(val parent: DocumentUpdateListener) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        parent.dialog.backButton.setEnabled(true)
        parent.dialog.updateButton.setEnabled(true)
        showSuccessDialog(parent.dialog)
        parent.dialog.dismiss()
    }
}
