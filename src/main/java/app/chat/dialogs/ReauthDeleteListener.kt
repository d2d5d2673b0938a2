/*
 * Runs after AskPasswordFragment's reauthentication and removes the user's profile from the Users
 * collection. A failed reauthentication shows the exception message and stops. On success it looks
 * up Users documents whose email field equals the current user's email, deletes the first match
 * and hands the outcome to AccountDeleteSuccessListener. If nothing matches, it goes straight back
 * to LoginActivity.
 */
package app.chat.dialogs

import android.content.Intent
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import net.mimedor.omeglechat.LoginActivity

class ReauthDeleteListener(val fragment: AskPasswordFragment) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // The account is only removed once the user has re-authenticated
        if (!task.isSuccessful) {
            Toast.makeText(fragment.requireActivity(), task.exception?.message, Toast.LENGTH_SHORT).show()
            return
        }
        val reference = fragment.firestore.collection("Users")
        val email = fragment.auth.currentUser?.email
        reference.whereEqualTo("email", email!!).get().addOnSuccessListener(object: AccountDeleteListener(this) {
            override fun onSuccess(snapshot: QuerySnapshot) {
                val documents = snapshot.documents
                if (!documents.isEmpty()) {
                    val document = snapshot.documents[0]
                    val user = document.reference
                    user.delete().addOnSuccessListener(AccountDeleteSuccessListener(this))
                } else {
                    // CLEAR_TOP removes activities above an existing LoginActivity, and the host
                    // activity is finished as well.
                    val intent = Intent(fragment.context, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    fragment.startActivity(intent)
                    fragment.requireActivity().finish()
                }
            }
        })
    }
}
