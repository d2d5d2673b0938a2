// Stand-in for the app's matching server, which the app only sees through Firestore: it pairs two
// waiting PendingRooms documents (userId, gender, prefer) whose preferred genders fit each other,
// creates ChatRooms/{id} (reqUser, accUser, active) and marks both documents connected, with the
// partner's id and the room.
package server

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

class MatchingServer(private val firestore: FirebaseFirestore) {
    fun start() {
        firestore.collection("PendingRooms").whereEqualTo("connected", false)
            .orderBy("timestamp", Query.Direction.ASCENDING)
            .addSnapshotListener(EventListener { snapshot, _ -> snapshot?.documents?.let { pair(it) } })
    }

    private fun fits(a: DocumentSnapshot, b: DocumentSnapshot) =
        a.get("userId") != b.get("userId") &&
            (a.get("prefer") == null || a.get("prefer") == b.get("gender")) &&
            (b.get("prefer") == null || b.get("prefer") == a.get("gender"))

    private fun pair(waiting: List<DocumentSnapshot>) {
        val left = waiting.toMutableList()
        while (left.isNotEmpty()) {
            val first = left.removeAt(0)
            val second = left.firstOrNull { fits(first, it) } ?: continue
            left.remove(second)
            val room = firestore.collection("ChatRooms").document()
            room.set(mapOf("reqUser" to first.get("userId"), "accUser" to second.get("userId"), "active" to true))
            first.reference.update(mapOf("connected" to true, "connectedWith" to second.get("userId"), "room" to room))
            second.reference.update(mapOf("connected" to true, "connectedWith" to first.get("userId"), "room" to room))
        }
    }
}
