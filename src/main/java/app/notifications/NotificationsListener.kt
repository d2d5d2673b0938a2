package app.notifications

import app.model.NotificationItem
import e.i.e.t.d0
import e.i.e.t.j_2
import e.i.e.t.k_2
import e.i.e.t.p_2

class NotificationsListener<T>(val fragment: NotificationsFragment) :
    k_2<d0> {

    /**
     * Each snapshot replaces items whose id is already listed and appends new ones; items are
     * never removed here.
     */
    override fun a(querySnapshot: d0?, error: p_2?) {
        val notifications = querySnapshot
        // A null snapshot leaves the list and adapter untouched.
        if (notifications != null) {
            for (document: j_2 in notifications.b()) {
                // The !! throws for a document with no data; title and content must be present
                // strings.
                document.b()!!.let {
                    // image may be absent and stays nullable.
                    val image = it.get("image") as String?
                    val title = it.get("title") as String
                    val content = it.get("content") as String
                    val id = document.c()
                    val existingIndex =
                        fragment.notifications.indexOfFirst { n -> n.id == id }

                    if (existingIndex >= 0) {
                        fragment.notifications[existingIndex] =
                            NotificationItem(document.c(), title, image, content, "Notification")
                    } else {
                        fragment.notifications.add(
                            NotificationItem(
                                document.c(),
                                title,
                                image,
                                content,
                                "Notification"
                            )
                        )
                    }
                }

            }

            // The whole list is redrawn once per snapshot, after all documents are merged.
            fragment.notificationAdapter.notifyDataSetChanged()
        }
    }
}
