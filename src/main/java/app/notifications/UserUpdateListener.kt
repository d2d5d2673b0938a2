/*
 * Writes a given field map to the first document of a query result.
 */
package app.notifications

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class UserUpdateListener(private val updates: Map<String, Any>) : OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {
        val userDocument = snapshot.documents[0]
        // update writes only the listed fields and leaves the rest of the document as it is.
        val docRef = userDocument.reference

        // update user
        docRef.update(updates)
    }

}
