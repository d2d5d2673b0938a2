/*
 * Deletes every document returned by a Firestore query, with one delete call each, and does not
 * wait for or check the results; an empty result deletes nothing.
 */
package app.chat.dialogs

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

object DeleteDocumentsListener: OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot) {
        if (!snapshot.isEmpty) {
            for (document in snapshot) {
                val ref = document.reference
                ref.delete()
            }
        }
    }
}
