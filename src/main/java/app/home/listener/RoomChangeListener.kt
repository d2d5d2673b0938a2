/*
 * Watches a Firestore document until it reports a connected partner and a room reference. It then
 * removes any fragment tagged BOTTOM_SHEET_DIALOG and has the HomeFragment start a chat with the
 * room id and the partner uid.
 */
package app.home.listener

import android.util.Log
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import net.mimedor.omeglechat.ui.home.HomeFragment

class RoomChangeListener(private val fragment: HomeFragment) :
    EventListener<DocumentSnapshot> {
    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            // Execution continues after the removal, and the null-snapshot check below stops it
            // when the error came without a snapshot.
            HomeViews.listenerRegistration?.remove()
        }
        if (snapshot == null || !snapshot.exists()) {
            return
        }

        val data = snapshot.data ?: return

        val room = data["room"]
        val connected = data["connected"]
        val partnerUid = data["connectedWith"]
        // Only a Boolean true counts, so a missing field or the string "true" leaves isConnected
        // false.
        val isConnected = connected == true

        if (room == null || !isConnected || partnerUid == null) {
            return
        }

        // Throws if the room field holds anything other than a DocumentReference, such as a plain
        // id string.
        val roomRef = data["room"] as DocumentReference
        val bottomSheet = HomeViews.homeFragmentManager.findFragmentByTag("BOTTOM_SHEET_DIALOG")
        Log.d("HOME_FRAGMENT", "HIDE_DIALOG $bottomSheet")

        // A failing commit is skipped and the chat still starts.
        try {
            if (bottomSheet != null) {
                val transaction = HomeViews.homeFragmentManager.beginTransaction()
                transaction.remove(bottomSheet)
                transaction.commit()
            }
        } catch (e2: IllegalStateException) {
            // Ignored
        }

        val roomId: String = roomRef.id
        // The uid is converted with toString() whatever type the field holds.
        fragment.startChat(roomId, partnerUid.toString())
    }
}
