/*
 * Applies the updates map to the first document returned by a query, then passes success to
 * NameUpdateCompleteListener and failure to UpdateErrorListener.
 */
package app.chat.dialogs

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class DocumentUpdateListener(
        val dialog: EditNameFragment,
        val updates: HashMap<String, Any>) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot) {
        if (!snapshot.isEmpty) {
            val document = snapshot.documents[0]
            val reference = document.reference

            // An empty result updates nothing and calls neither listener, so the dialog buttons
            // are left as they are.
            reference.update(updates)
                    .addOnSuccessListener(NameUpdateCompleteListener(this))
                    .addOnFailureListener(UpdateErrorListener(this))
        }
    }
}
