/*
 * Robolectric tests of the chat screen with two real ChatActivity instances, one per side, sharing
 * the room1 document in Firestore. room() creates both accounts, the room and both screens. The
 * helpers read what a screen shows, type and send through its input, and list the stored messages.
 * Each test then checks the UI on both sides and the data behind it.
 */
package net.mimedor.omeglechat

import android.app.Activity
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.notify.NotificationSetup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Uids captured by room() right after each account is created.
     */
    private lateinit var alice: String
    private lateinit var bob: String

    /** Alice and Bob in one room, each with their own chat screen. */
    private fun room(genderFilter: Boolean = false): Pair<ActivityController<ChatActivity>, ActivityController<ChatActivity>> {
        // Bob is created before Alice, so Alice is still signed in when her screen opens and
        // open() signs in only for Bob. After room() the signed-in user is Bob.
        account("bob@example.com", fields = mapOf("coin" to 3))
        bob = auth.uid!!
        account("alice@example.com", fields = mapOf("coin" to 3))
        alice = auth.uid!!
        // Alice is the requesting user and Bob the accepting one; active true marks a live chat.
        done(db.collection("ChatRooms").document("room1").set(mapOf("reqUser" to alice, "accUser" to bob, "active" to true)))
        fun open(me: String, other: String): ActivityController<ChatActivity> {
            // Signs in only when the current user is someone else, so each screen is created under
            // its own account.
            if (auth.uid != me) done(auth.signInWithEmailAndPassword(if (me == bob) "bob@example.com" else "alice@example.com", "secret1"))
            val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
                .putExtra("roomId", "room1").putExtra("connectedUserId", other).putExtra("genderFilter", genderFilter)
            return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { idle() }
        }
        // Alice's screen opens first. Bob's sign-in comes second and stays in effect for the rest
        // of the test.
        return open(alice, bob) to open(bob, alice)
    }

    /**
     * EditText is checked before TextView because it is a subclass. This keeps typed input from
     * counting as shown text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun ChatActivity.shown() = texts(findViewById(R.id.message_list))

    private fun ChatActivity.send(text: String) {
        val input = findViewById<ViewGroup>(R.id.message_input)
        (0 until input.childCount).map { input.getChildAt(it) }.filterIsInstance<EditText>().single().setText(text)
        val found = ArrayList<View>()
        // The send control is found by its content description "Send", not by id.
        input.findViewsWithText(found, "Send", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().apply { if (isEnabled) performClick() } // a tap does nothing on a disabled button
        idle()
    }

    /**
     * Returns every stored message of room1 as a field map, in whatever order the query returns
     * them.
     */
    private fun messages() = done(db.collection("ChatRooms").document("room1").collection("Messages").get()).documents.map { it.data }

    @Test
    fun textGoesToBothSidesAndEmptyInputOrLinksAreNotSent() {
        val (a, b) = room()
        assertTrue(a.get().shown().contains("You are chatting with a stranger"))
        assertTrue(b.get().shown().contains("You are chatting with a stranger"))

        // The empty text and the link both go through send(). The assertion below checks that only
        // the middle message ends up stored.
        a.get().send("")
        a.get().send("hello bob")
        a.get().send("www.example.com")

        assertEquals(listOf("hello bob"), messages().map { it["message"] })
        // userId records the sender, here Alice's uid.
        assertEquals(alice, messages().single()["userId"])
        assertTrue(a.get().shown().contains("hello bob"))
        assertTrue(b.get().shown().contains("hello bob"))
    }

    @Test
    fun typingShowsOnTheOtherSide() {
        val (a, b) = room()
        val input = a.get().findViewById<ViewGroup>(R.id.message_input)
        (0 until input.childCount).map { input.getChildAt(it) }.filterIsInstance<EditText>().single().setText("hel")
        idle()
        assertEquals("is typing", b.get().findViewById<TextView>(R.id.typing_status).text.toString())
    }

    @Test
    fun leavingEndsTheChatForTheOtherSideAndBackAsksFirst() {
        val (a, b) = room()
        a.get().onBackPressed()
        idle()
        // Back does not leave at once. It first shows the end-of-chat prompt, and that prompt's ok
        // finishes the activity.
        val prompt = a.get().supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_CHAT_END_PROMPT_DIALOG") as DialogFragment
        prompt.requireView().findViewById<View>(R.id.ok_btn).performClick()
        assertTrue(a.get().isFinishing)
        // Alice's screen is destroyed before the room is read. Then active must be false and Bob
        // must see the end-chat sheet.
        a.destroy()
        idle()

        assertEquals(false, done(db.collection("ChatRooms").document("room1").get()).get("active"))
        assertTrue(b.get().supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_END_CHAT_DIALOG") != null)
    }

    @Test
    fun reportNeedsAReasonAndIsStored() {
        val (_, b) = room()
        val chat = b.get()
        // Bob, the last user signed in by room(), files the report against Alice.
        chat.click(R.id.report_btn)
        val report = chat.supportFragmentManager.findFragmentByTag("REPORT_USER_DIALOG") as DialogFragment
        // Submitting with no reason checked is refused with a toast.
        report.requireView().findViewById<View>(R.id.submit_btn).performClick()
        assertEquals("You must select at least one reason", ShadowToast.getTextOfLatestToast())

        report.requireView().findViewById<CheckBox>(R.id.checkbox_spam).isChecked = true
        report.requireView().findViewById<EditText>(R.id.report_description).setText("ads only")
        report.requireView().findViewById<View>(R.id.submit_btn).performClick()
        idle()

        val stored = done(db.collection("Reports").get()).documents.single().data
        // The report stores the sender, the signed-in email, the checked reasons as labels, the
        // description and the reported uid.
        assertEquals(listOf(bob, "bob@example.com", listOf("Spam"), "ads only", alice), listOf(stored["from"], stored["email"], stored["type"], stored["description"], stored["to"]))
        assertEquals("Success: Successfully reported the user.", chat.banner())
    }

    @Test
    fun aGenderFilteredChatChargesOneCoin() {
        // The local coin count is set to 3, matching Alice's stored coins.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("coin", 3).commit()
        room(genderFilter = true)
        // Firestore returns whole numbers as Long, hence 2L: Alice's 3 coins less the one charged.
        assertEquals(2L, done(db.collection("Users").whereEqualTo("email", "alice@example.com").get()).documents.single().get("coin"))
    }

    @Test
    fun aReplyTypedInTheNotificationShowsInTheChatAndIsReposted() {
        val (a, _) = room()
        val context = RuntimeEnvironment.getApplication()
        val reply = Intent(context, NotificationSetup::class.java)
        // Builds the intent the notification's reply action would send, with the typed text under
        // the "NotificationReply" key.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("NotificationReply").build()), reply,
            Bundle().apply { putCharSequence("NotificationReply", "see you") })
        // onReceive is called directly instead of broadcasting. The activity it starts is then
        // read from the shadow application.
        NotificationSetup().onReceive(context, reply)
        val toChat = shadowOf(context).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, toChat.component!!.className)

        // newIntent hands the relaunch to Alice's open screen, as SINGLE_TOP does, instead of
        // creating a new activity.
        a.newIntent(toChat)
        idle()
        assertTrue(a.get().shown().contains("see you"))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The reply reposts the notification, so exactly one is posted afterwards.
        assertEquals(1, shadowOf(manager).allNotifications.size)
        assertNull(shadowOf(manager).allNotifications.single().deleteIntent) // swiping it away opens nothing
        assertEquals(listOf("see you"), messages().map { it["message"] })
    }
}
