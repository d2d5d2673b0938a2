/*
 * Takes the Users lookup by email and, when it has a match, reads uid from the first document. It
 * then subscribes NotificationsListener to every Notifications document, newest timestamp first.
 */
package app.notifications

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

class NotificationsQueryListener(val fragment: NotificationsFragment) :
    OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {
        // With no matching user no listener is attached, so the list stays empty.
        if (!snapshot.isEmpty) {
            val document = snapshot.documents[0]
            val user = document.data!!
            val uid = user["uid"] as String

            // Notifications ordered by timestamp, newest first
            val query = fragment.mFirestore.collection("Notifications")
            val pathString = "timestamp"
            val value = Query.Direction.DESCENDING
            query.orderBy(pathString, value).addSnapshotListener(NotificationsListener(fragment))
        }
    }
}
