package app.home.listener

import android.util.Log
import com.google.firebase.firestore.DocumentReference
import e.i.e.t.j_2
import e.i.e.t.k_2
import e.i.e.t.p_2
import j.o.d.a_2
import net.mimedor.omeglechat.ui.home.HomeFragment

class RoomChangeListener<T>(private val fragment: HomeFragment) :
    k_2<T> {
    override fun a(value: T?, e: p_2?) {
        val snapshot = value as j_2?
        if (e != null) {
            HomeViews.listenerRegistration?.remove()
        }
        if (snapshot == null || !snapshot!!.a()) {
            return
        }

        val data = snapshot.b() ?: return

        val room = data["room"]
        val connected = data["connected"]
        val partnerUid = data["connectedWith"]
        // Only a literal true counts as connected; a missing or non-boolean value does not.
        val isConnected = connected == true

        if (room == null || !isConnected || partnerUid == null) {
            return
        }

        // The cast assumes room holds a DocumentReference; any other non-null value throws.
        val roomRef = data["room"] as DocumentReference
        val bottomSheet = HomeViews.supportFragmentManager.b("BOTTOM_SHEET_DIALOG")
        Log.d("HOME_FRAGMENT", "HIDE_DIALOG $bottomSheet")

        // If removing the sheet throws IllegalStateException, it is swallowed so the chat still
        // starts.
        try {
            if (bottomSheet != null) {
                val transaction = a_2(HomeViews.supportFragmentManager)
                transaction.a(bottomSheet)
                transaction.c()
            }
        } catch (e2: IllegalStateException) {
            // Ignored
        }

        val roomId: String = roomRef.id
        fragment.startChat(roomId, partnerUid.toString())
    }
}
