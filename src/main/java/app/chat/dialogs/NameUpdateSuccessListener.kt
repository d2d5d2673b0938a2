/*
 * Same steps as NameUpdateCompleteListener, but it holds the EditNameFragment directly. It unlocks
 * both buttons, calls showSuccessDialog, then dismisses.
 */
package app.chat.dialogs

import app.chat.dialogs.EditNameFragment.Companion.showSuccessDialog
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success path for an EditNameFragment update. It re-enables both buttons, shows success and
 * closes the dialog.
 */
class NameUpdateSuccessListener(val dialog: EditNameFragment) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        dialog.backButton.setEnabled(true)
        dialog.updateButton.setEnabled(true)
        showSuccessDialog(dialog)
        dialog.dismiss()
    }
}
