/*
 * Watches the video room document for VideoChatActivity and closes the activity when the call
 * ends. This needs status ENDED, both users set, and a reqUser that differs from the current uid,
 * so the requesting user's own screen is not closed by it. A listen error removes the room
 * listener.
 */
package app.chat.listeners

import net.mimedor.omeglechat.VideoChatActivity
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.DocumentSnapshot

class VideoCallStatusListener(val activity: VideoChatActivity) : EventListener<DocumentSnapshot> {

    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {

        if (e != null) {
            activity.roomListener?.remove()
        }
        if (snapshot != null && snapshot.exists()) {
            val map = snapshot.data
            if (map != null) {
                val reqUser = map["reqUser"]
                val accUser = map["accUser"]
                val status = map["status"]
                if (reqUser != null && reqUser != activity.currentUser.uid && status == "ENDED" && accUser != null) {
                    activity.finish()
                }
            }
        }
    }
}
