package app.chat.listeners

import net.mimedor.omeglechat.ChatActivity

class InvitationStatusListener<T>(val activity: ChatActivity) : e.i.e.t.k_2<Any?> {

    /**
     * ACCEPTED opens the video chat with the peer; DECLINED notifies only the requester.
     */
    override fun a(t: Any?, e: e.i.e.t.p_2?) {
        val snapshot = t as e.i.e.t.j_2?

        if (e != null) {
            activity.roomDocRegistration?.remove()
        }
        if (snapshot != null && snapshot.a()) {
            val map = snapshot.b()
            if (map != null) {
                val roomId = map.get("roomId")
                val status = map.get("status")
                val reqUser = map.get("reqUser")
                val accUser = map.get("accUser")

                // Both branches need roomId; accUser.toString() becomes the peer id.
                if (roomId != null && status == "ACCEPTED" && accUser != null) {
                    activity.hideRingingDialog()
                    activity.openVideoChat(accUser.toString(), true)
                }
                if (roomId != null && status == "DECLINED" && accUser == null) {
                    // A null currentUser matches only a null reqUser.
                    if (reqUser == activity.currentUser?.let { (it as e.i.e.m.i0.d0).b_3.a }) {
                        activity.hideRingingDialog()
                        activity.messageListAdapter.a(activity.createSystemMessage("Stranger has declined your invitation"), true)
                        // Removing the registration stops later snapshots from posting the message
                        // again.
                        activity.roomDocRegistration?.remove()
                    }
                }
            }
        }
    }
}
