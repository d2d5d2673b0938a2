/*
 * Handles the outcome of the account deletion started by AccountDeleteSuccessListener. On success
 * it opens LoginActivity and finishes the current activity. Otherwise it shows a generic error
 * toast.
 */
package app.chat.dialogs

import android.content.Intent
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import net.mimedor.omeglechat.LoginActivity

class SignOutCompleteListener(private val accountDelete: AccountDeleteSuccessListener): OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {
        val owner = accountDelete.listener.owner.fragment


        if (it.isSuccessful) {
            val intent = Intent(owner.context, LoginActivity::class.java)
            // CLEAR_TOP clears any activities above an existing LoginActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            owner.startActivity(intent)
            owner.requireActivity().finish()
        } else {
            Toast.makeText(owner.requireActivity(), "Something went wrong. Try again later", Toast.LENGTH_SHORT).show()
        }
    }
}
