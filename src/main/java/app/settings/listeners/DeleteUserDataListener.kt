/*
 * Continues account deletion after the task it watches. A failure shows the task's error message
 * and stops. Success looks up the current user's Users document by email, deletes the first match
 * and hands the result on to UserDataDeletedListener.
 */
package app.settings.listeners

import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import net.mimedor.omeglechat.ui.settings.SettingsFragment
import com.google.firebase.firestore.QuerySnapshot

class DeleteUserDataListener(val fragment: SettingsFragment) : OnCompleteListener<Void> {

    override fun onComplete(it: Task<Void>) {
        // Data is deleted only once the user has re-authenticated
        if (!it.isSuccessful) {
            Toast.makeText(fragment.requireActivity(), it.exception?.message, Toast.LENGTH_SHORT).show()
            return
        }
        // The !! on the email throws when no user is signed in.
        val users =
            SettingsHolder.firestore.collection("Users").whereEqualTo(
                "email",
                SettingsHolder.auth.currentUser?.email!!
            )
        users.get().addOnSuccessListener(object : OnSuccessListener<QuerySnapshot> {
            override fun onSuccess(snapshot: QuerySnapshot) {
                // documents[0] expects at least one match; an empty result makes it throw.
                val userDataPath = snapshot.documents[0].reference
                userDataPath.delete().addOnSuccessListener(UserDataDeletedListener(this@DeleteUserDataListener))
            }
        })
    }
}
