/*
 * Watches an invitation document for ChatActivity and acts on its "status" field. ACCEPTED with an
 * accepting user set closes the ringing dialog and opens a video chat with that user, passing true
 * as the flag. DECLINED with no accepting user, seen by the user who sent the request, closes the
 * dialog, adds a system message at the start of the chat list and stops listening.
 */
package app.chat.listeners

import net.mimedor.omeglechat.ChatActivity
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.DocumentSnapshot

class InvitationStatusListener(val activity: ChatActivity) : EventListener<DocumentSnapshot> {

    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {

        if (e != null) {
            // A listen error drops the room registration, but any snapshot that arrives with the
            // error is still processed below.
            activity.roomDocRegistration?.remove()
        }
        if (snapshot != null && snapshot.exists()) {
            val map = snapshot.data
            if (map != null) {
                val roomId = map.get("roomId")
                val status = map.get("status")
                val reqUser = map.get("reqUser")
                val accUser = map.get("accUser")

                if (roomId != null && status == "ACCEPTED" && accUser != null) {
                    activity.hideRingingDialog()
                    activity.openVideoChat(accUser.toString(), true)
                }
                if (roomId != null && status == "DECLINED" && accUser == null) {
                    if (reqUser == activity.currentUser?.let { it.uid }) {
                        activity.hideRingingDialog()
                        activity.getMessageListAdapter().addToStart(activity.createSystemMessage("Stranger has declined your invitation"), true)
                        activity.roomDocRegistration?.remove()
                    }
                }
            }
        }
    }
}
