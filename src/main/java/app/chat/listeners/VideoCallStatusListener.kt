package app.chat.listeners

import net.mimedor.omeglechat.VideoChatActivity

class VideoCallStatusListener<T>(val activity: VideoChatActivity) : e.i.e.t.k_2<Any?> {

    override fun a(t: Any?, e: e.i.e.t.p_2?) {
        val snapshot = t as e.i.e.t.j_2?

        if (e != null) {
            // An error removes the room listener, but a non-null snapshot is still handled below.
            activity.roomListener?.remove()
        }
        if (snapshot != null && snapshot.a()) {
            val map = snapshot.b()
            if (map != null) {
                val reqUser = map["reqUser"]
                val accUser = map["accUser"]
                val status = map["status"]
                // Finishes only when reqUser is another user, accUser is set and status is ENDED.
                if (reqUser != null && reqUser != (activity.mUser as e.i.e.m.i0.d0).b_3.a && status == "ENDED" && accUser != null) {
                    activity.finish()
                }
            }
        }
    }
}
