/*
 * Watches a room document for ChatActivity and keeps a ringing bottom sheet, found by its fragment
 * tag, in step with it. While another user waits and nobody has accepted, the sheet is added or
 * shown again. When the snapshot has no data, the sheet is removed if present. A listen error
 * removes the room registration.
 */
package app.chat.listeners

import android.util.Log
import app.chat.dialogs.RingingOpponentSheet
import net.mimedor.omeglechat.ChatActivity
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.DocumentSnapshot

class RingingDialogListener(val activity: ChatActivity) : EventListener<DocumentSnapshot> {

    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {

        if (e != null) {
            activity.videoRoomRegistration?.remove()
        }
        if (snapshot != null && snapshot.exists()) {
            val map = snapshot.data
            if (map != null) {
                val reqUser = map["reqUser"]
                val accUser = map["accUser"]
                val status = map["status"]
                // A null currentUser makes the uid side null, so any non-null reqUser then counts
                // as another user and can ring.
                if (reqUser != null && reqUser != activity.currentUser?.let { it.uid } && status == "WAITING" && accUser == null) {
                    val dialog = RingingOpponentSheet()
                    Log.d("CHAT_ACTIVITY", "SHOW_DIALOG")
                    val shown = activity.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_RINGING_OPPONENT_DIALOG")
                    // Not cancelable, so a back press or a tap outside does not dismiss the sheet.
                    dialog.isCancelable = false
                    try {
                        // Looking the sheet up by tag first keeps repeated WAITING snapshots from
                        // stacking several sheets.
                        if (shown == null) {
                            val ft = activity.supportFragmentManager.beginTransaction()
                            ft.add(0, dialog, "BOTTOM_SHEET_RINGING_OPPONENT_DIALOG")
                            ft.commit()
                        } else {
                            val ft = activity.supportFragmentManager.beginTransaction()
                            ft.show(shown)
                            ft.commit()
                        }
                    } catch (e: IllegalStateException) {
                    }

                }
            }
        }
        // A deleted or missing document gives null data, which is the signal to take the ringing
        // sheet down.
        if (snapshot?.data == null) {
            val ringingDialog = activity.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_RINGING_OPPONENT_DIALOG")
            Log.d("HOME_FRAGMENT", "HIDE_DIALOG $ringingDialog")
            if (ringingDialog != null) {
                try {
                    val ft = activity.supportFragmentManager.beginTransaction()
                    ft.remove(ringingDialog)
                    ft.commit()
                } catch (e: IllegalStateException) {
                }

            }
        }
    }
}
