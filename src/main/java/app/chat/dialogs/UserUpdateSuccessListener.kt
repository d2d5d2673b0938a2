/*
 * Finishes the gender edit once the user document update completes: only a successful task passes
 * the gender to saveGender, re-enables the buttons, shows success and dismisses the dialog.
 */
package app.chat.dialogs

import app.chat.dialogs.EditGenderDialog.Companion.saveGender
import app.chat.dialogs.EditGenderDialog.Companion.showSuccess
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class UserUpdateSuccessListener(val parent: UserQueryListener): OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            saveGender(parent.dialog, parent.gender)
            parent.dialog.backButton.setEnabled(true)
            parent.dialog.updateButton.setEnabled(true)
            showSuccess(parent.dialog)
            parent.dialog.dismiss()
        }
    }
}
