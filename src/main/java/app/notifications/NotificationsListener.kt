/*
 * Applies each snapshot of the Notifications collection to the fragment's list. Every document
 * becomes a NotificationItem of type "Notification" that replaces the item with the same id or is
 * appended, and then the adapter redraws once. Items are only replaced or added here, never
 * removed.
 */
package app.notifications

import app.model.NotificationItem
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

class NotificationsListener(val fragment: NotificationsFragment) :
    EventListener<QuerySnapshot> {

    override fun onEvent(querySnapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        val notifications = querySnapshot
        // A null snapshot, which comes with an error, leaves the list and adapter untouched.
        if (notifications != null) {
            for (document: DocumentSnapshot in notifications.documents) {
                document.data!!.let {
                    val image = it.get("image") as String?
                    val title = it.get("title") as String
                    // title and content are cast to non-null String, so a document missing either
                    // makes the cast throw; image may be absent.
                    val content = it.get("content") as String
                    val id = document.id
                    // Linear search by document id, -1 when absent: with ids [a, b] and an edited
                    // b, index 1 is overwritten and the size stays 2.
                    val existingIndex =
                        fragment.notifications.indexOfFirst { n -> n.id == id }

                    if (existingIndex >= 0) {
                        fragment.notifications[existingIndex] =
                            NotificationItem(document.id, title, image, content, "Notification")
                    } else {
                        fragment.notifications.add(
                            NotificationItem(
                                document.id,
                                title,
                                image,
                                content,
                                "Notification"
                            )
                        )
                    }
                }

            }

            fragment.notificationAdapter.notifyDataSetChanged()
        }
    }
}
