/*
 * On a prior task's success, deletes the signed-in Firebase user and passes the outcome to
 * SignOutCompleteListener, which reaches the fragment back through listener.
 */
package app.chat.dialogs

import com.google.android.gms.tasks.OnSuccessListener

class AccountDeleteSuccessListener(val listener: AccountDeleteListener): OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        val auth = listener.owner.fragment.auth

        auth.currentUser!!.delete().addOnCompleteListener(
            SignOutCompleteListener(this)
        )
    }
}
