package app.chat.listeners

import android.util.Log
import app.chat.dialogs.RingingOpponentSheet
import j.o.d.a_2
import net.mimedor.omeglechat.ChatActivity

class RingingDialogListener<T>(val activity: ChatActivity) : e.i.e.t.k_2<Any?> {

    /**
     * Shows the ringing sheet for another user's WAITING, unanswered call, and removes it once the
     * document has no data.
     */
    override fun a(t: Any?, e: e.i.e.t.p_2?) {
        val snapshot = t as e.i.e.t.j_2?

        if (e != null) {
            // An error unsubscribes, but the snapshot is still handled below.
            activity.videoRoomRegistration?.remove()
        }
        if (snapshot != null && snapshot.a()) {
            val map = snapshot.b()
            if (map != null) {
                val reqUser = map["reqUser"]
                val accUser = map["accUser"]
                val status = map["status"]
                // With a null currentUser, any non-null reqUser counts as another user.
                if (reqUser != null && reqUser != activity.currentUser?.let { (it as e.i.e.m.i0.d0).b_3.a } && status == "WAITING" && accUser == null) {
                    val dialog = RingingOpponentSheet()
                    Log.d("CHAT_ACTIVITY", "SHOW_DIALOG")
                    activity.k().b("BOTTOM_SHEET_RINGING_OPPONENT_DIALOG")
                    dialog.f(false)
                    // Any IllegalStateException is swallowed, so the sheet may simply not appear.
                    try {
                        if (!dialog.v()) {
                            val ft: j.o.d.z = a_2(activity.k())
                            // This tag must match the one the hide branch looks up.
                            ft.a(0,  dialog, "BOTTOM_SHEET_RINGING_OPPONENT_DIALOG", 1)
                            ft.c()
                        } else {
                            val ft: j.o.d.z = a_2(activity.k())
                            ft.c(dialog)
                            ft.c()
                        }
                    } catch (e: IllegalStateException) {
                    }

                }
            }
        }
        // Also true when snapshot is null, so an error closes the sheet as well.
        if (snapshot?.b() == null) {
            val ringingDialog = activity.k().b("BOTTOM_SHEET_RINGING_OPPONENT_DIALOG")
            Log.d("HOME_FRAGMENT", "HIDE_DIALOG $ringingDialog")
            if (ringingDialog != null) {
                try {
                    val ft: j.o.d.z = a_2(activity.k())
                    ft.a(ringingDialog)
                    ft.c()
                } catch (e: IllegalStateException) {
                }

            }
        }
    }
}
