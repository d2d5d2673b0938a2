/*
 * Robolectric tests of the find button on the home tab. Find writes a PendingRooms document for
 * the signed-in user, the gender filter costs a coin, and some users get no room. A match made by
 * MatchingServer closes the waiting sheet and starts ChatActivity with the room's extras.
 */
package net.mimedor.omeglechat

import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.google.firebase.firestore.FieldValue
import net.mimedor.omeglechat.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.MatchingServer

@RunWith(RobolectricTestRunner::class)
class FindTest {
    /**
     * Builds HomeActivity through its lifecycle and returns it with its single HomeFragment tab.
     */
    private fun homeTab(): Pair<HomeActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    private fun HomeFragment.find() {
        requireView().findViewById<android.view.View>(R.id.find_btn).performClick()
        idle()
    }

    /**
     * Returns the PendingRooms documents owned by userId; an empty list means no search is
     * waiting.
     */
    private fun pending(userId: String) = done(db.collection("PendingRooms").whereEqualTo("userId", userId).get()).documents

    @Test
    fun findWritesAPendingRoomAndCancelDeletesIt() {
        account("finder@example.com")
        val (activity, tab) = homeTab()
        tab.find()

        val room = pending(auth.uid!!).single().data
        // With no filter, the room carries the default gender and no preference.
        assertEquals("Male", room["gender"])
        assertEquals(null, room["prefer"])
        assertEquals(false, room["connected"])
        assertNotNull(room["timestamp"])
        val sheet = activity.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_DIALOG") as DialogFragment
        // Cancel on the waiting sheet must both delete the pending room and remove the sheet.
        sheet.requireView().findViewById<android.view.View>(R.id.cancel_btn_bottom).performClick()
        idle()

        assertTrue(pending(auth.uid!!).isEmpty())
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theGenderFilterNeedsACoin() {
        // The account is made without a coin field, so turning the filter on must fail before
        // anything is written.
        account("filter@example.com")
        val (_, tab) = homeTab()
        tab.requireView().findViewById<CheckBox>(R.id.gender_filter).performClick()
        tab.find()
        assertEquals("You don't have enough coins.", ShadowToast.getTextOfLatestToast())
        assertTrue(pending(auth.uid!!).isEmpty())
    }

    @Test
    fun aUserWhoseDocumentSaysRussiaGetsNoRoom() {
        // Even with a coin, a user whose document says "ru" gets no pending room.
        account("russia@example.com", fields = mapOf("country" to "ru", "coin" to 1))
        homeTab().second.find()
        assertTrue(pending(auth.uid!!).isEmpty())
    }

    @Test
    fun aMatchClosesTheWaitingSheetAndOpensTheChat() {
        // The matching server runs against the same db and is started before any room is written.
        MatchingServer(db).start()
        account("a@example.com", fields = mapOf("coin" to 2))
        val (activity, tab) = homeTab()
        tab.requireView().findViewById<CheckBox>(R.id.gender_filter).performClick()
        tab.find()
        // another user's phone asks for a stranger too
        db.collection("PendingRooms").add(mapOf("userId" to "stranger", "gender" to "Male", "prefer" to null,
            "connected" to false, "timestamp" to FieldValue.serverTimestamp()))
        idle()

        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_DIALOG"))
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("stranger", chat.getStringExtra("connectedUserId"))
        assertTrue(chat.getBooleanExtra("genderFilter", false))
        val room = done(db.collection("ChatRooms").document(chat.getStringExtra("roomId")!!).get()).data!!
        // Compared as sets because either user may be reqUser.
        assertEquals(setOf(auth.uid, "stranger"), setOf(room["reqUser"], room["accUser"]))
        assertEquals(true, room["active"])
    }
}
