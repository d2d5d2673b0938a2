/*
 * Continues an EditPasswordDialog password change once an earlier task completes. On success it
 * asks Firebase Auth to set newPassword on the current user and handles the outcome of that second
 * task on the dialog. It reads the host's mAuth, backBtn and updateBtn directly.
 */
package app.chat.dialogs

import android.widget.Toast

import com.google.firebase.auth.FirebaseAuth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * Nothing runs unless task.isSuccessful is true; otherwise the dialog buttons keep whatever state
 * they had.
 */
class PasswordUpdateListener(val host: EditPasswordDialog, val newPassword: String) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            // Sets newPassword as the password of the signed-in user
            host.mAuth.currentUser!!.updatePassword(newPassword)
                .addOnCompleteListener(OnCompleteListener<Void> {
                    // Both buttons are re-enabled here only when it.isSuccessful is true, and
                    // only after the success dialog is shown.
                    if (it.isSuccessful) {
                        EditPasswordDialog.showSuccessDialog(this.host)
                        this.host.backBtn.isEnabled = true
                        this.host.updateBtn.isEnabled = true
                        this.host.dismiss()
                    }
                })
                .addOnFailureListener(OnFailureListener { exception ->
                    this.host.backBtn.isEnabled = true
                    this.host.updateBtn.isEnabled = true
                    Toast.makeText(this.host.context, exception.message, Toast.LENGTH_SHORT).show()
                })
        }
    }


}
