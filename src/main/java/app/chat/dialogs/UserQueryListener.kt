/*
 * Applies the updates to the first document of a user query. Both listeners are attached: on
 * failure the complete listener also runs but does nothing, and the failure listener restores the
 * buttons.
 */
package app.chat.dialogs

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class UserQueryListener(
        val dialog: EditGenderDialog,
        val updates: Map<String, String>,
        val gender: String) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot) {
        val document = snapshot.documents[0]
        val reference = document.reference
        reference.update(updates)
                .addOnCompleteListener(UserUpdateSuccessListener(this))
                .addOnFailureListener(UserUpdateFailureListener(this))
    }
}
