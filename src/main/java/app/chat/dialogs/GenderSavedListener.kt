/*
 * When a gender write succeeds, passes the gender to EditGenderDialog.saveGender, re-enables the
 * dialog's buttons, shows the success message and dismisses the dialog; a failed task leaves the
 * dialog as it is.
 */
package app.chat.dialogs

import app.chat.dialogs.EditGenderDialog.Companion.saveGender
import app.chat.dialogs.EditGenderDialog.Companion.showSuccess
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class GenderSavedListener(val dialog: EditGenderDialog, val gender: String?)
    : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            saveGender(dialog, gender)
            dialog.backButton.setEnabled(true)
            dialog.updateButton.setEnabled(true)
            showSuccess(dialog)
            dialog.dismiss()
        }
    }
}
