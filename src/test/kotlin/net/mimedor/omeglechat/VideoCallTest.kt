/*
 * Tests the video-call flow between two chat screens in one process. Bob and Alice each get a
 * ChatActivity on the same ChatRooms document; Alice pays coins to invite, and Bob's ringing sheet
 * accepts or declines. Accepting starts a VideoChatActivity on each side, and the tests then open
 * those screens. They check the coin charge, muting, the camera and microphone prompt, and that
 * leaving or closing either screen ends the call for both. Both sides share one signed-in state,
 * so each screen is built right after signing in its owner.
 */
package net.mimedor.omeglechat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.chat.listeners.RingingDialogListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class VideoCallTest {
    private lateinit var alice: ChatActivity
    private lateinit var bob: ChatActivity
    private lateinit var aliceId: String
    /**
     * Holds the chat screens in creation order: index 0 is Bob's and 1 is Alice's, so a test can
     * destroy one of them.
     */
    private val chatScreens = ArrayList<ActivityController<ChatActivity>>()

    private fun signIn(email: String) = done(auth.signInWithEmailAndPassword(email, "secret1"))

    /**
     * Granted up front by chats() unless a test opts out, and compared as the exact list the call
     * screen requests.
     */
    private val callPermissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

    /**
     * Creates Bob and then Alice, stores room1 with Alice as requester and Bob as accepter, and
     * opens Bob's chat before Alice's.
     */
    private fun chats(allowed: Boolean = true) {
        if (allowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*callPermissions)
        account("bob@example.com")
        val bobId = auth.uid!!
        account("alice@example.com")
        aliceId = auth.uid!!
        done(db.collection("ChatRooms").document("room1").set(mapOf("reqUser" to aliceId, "accUser" to bobId, "active" to true)))
        fun open(email: String, other: String): ChatActivity {
            signIn(email)
            val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("roomId", "room1").putExtra("connectedUserId", other)
            // setup() brings the activity to resumed, and idle() lets its listeners deliver the
            // room's state before the next screen opens.
            return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { chatScreens.add(it) }.get().also { idle() }
        }
        bob = open("bob@example.com", aliceId)
        alice = open("alice@example.com", bobId)
    }

    /**
     * Gives null when no fragment has the tag or its view is gone, which is how the tests check
     * that a sheet was dismissed.
     */
    private fun ChatActivity.sheet(tag: String) = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view

    private fun invite() {
        // Sets 12 coins, two above the 10 a call needs, which is why Alice's Users document later
        // holds 2.
        alice.sharedPreferences.edit().putInt("coin", 12).commit()
        alice.click(R.id.btn_call)
    }

    /** Bob accepts Alice's invitation: the calls each side starts. */
    private fun accept(): Pair<Intent, Intent> {
        invite()
        // Bob's ringing sheet exists here only because the click idled the looper and delivered
        // the VideoChatRooms update.
        bob.sheet("BOTTOM_SHEET_RINGING_OPPONENT_DIALOG")!!.findViewById<View>(R.id.btn_accept_call).performClick()
        idle()
        // Each nextStartedActivity pops that side's intent; the pair is Bob's first and Alice's
        // second.
        return shadowOf(bob).nextStartedActivity to shadowOf(alice).nextStartedActivity
    }

    private fun call(email: String, intent: Intent): VideoChatActivity {
        signIn(email)
        return Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun aCallNeedsTenCoinsAndRingsTheOtherSide() {
        chats()
        // 9 coins is one short, so only the toast appears and nothing rings.
        alice.sharedPreferences.edit().putInt("coin", 9).commit()
        alice.click(R.id.btn_call)
        assertEquals("You need at least 10 coins to start video chat", ShadowToast.getTextOfLatestToast())

        invite()
        assertNotNull(alice.sheet("BOTTOM_SHEET_RINGING_USER"))
        val room = done(db.collection("VideoChatRooms").document("room1").get()).data!!
        // The waiting room names Alice as requester and has no accepter yet.
        assertEquals(listOf("WAITING", aliceId, null), listOf(room["status"], room["reqUser"], room["accUser"]))
        assertNotNull(bob.sheet("BOTTOM_SHEET_RINGING_OPPONENT_DIALOG"))

        // another snapshot of the waiting room keeps one sheet
        RingingDialogListener(bob).onEvent(done(db.collection("VideoChatRooms").document("room1").get()), null)
        idle()
        // Counts by tag, because findFragmentByTag would hide a duplicate sheet.
        assertEquals(1, bob.supportFragmentManager.fragments.count { it.tag == "BOTTOM_SHEET_RINGING_OPPONENT_DIALOG" })
    }

    @Test
    fun aCallerWhoLeftTheChatIsNotPutIntoTheCall() {
        chats()
        invite()
        chatScreens[1].destroy() // Alice's chat
        // Idles so that destroying Alice's chat takes effect before Bob accepts.
        idle()
        bob.sheet("BOTTOM_SHEET_RINGING_OPPONENT_DIALOG")!!.findViewById<View>(R.id.btn_accept_call).performClick()
        idle()
        assertEquals(VideoChatActivity::class.java.name, bob.nextStarted())
        // Bob still gets a call screen, but none starts for Alice, whose chat is gone.
        assertNull(alice.nextStarted())
    }

    @Test
    fun declineTellsTheCaller() {
        chats()
        invite()
        bob.sheet("BOTTOM_SHEET_RINGING_OPPONENT_DIALOG")!!.findViewById<View>(R.id.btn_end_call).performClick()
        idle()
        assertEquals(null, alice.sheet("BOTTOM_SHEET_RINGING_USER"))
        val texts = ArrayList<View>()
        // Searches only the message list, and a single match means the decline notice was added
        // exactly once.
        alice.findViewById<View>(R.id.message_list).findViewsWithText(texts, "Stranger has declined your invitation", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, texts.size)
    }

    @Test
    fun acceptOpensTheCallOnBothSidesWhichMuteAndEnd() {
        chats()
        val (bobCall, aliceCall) = accept()
        assertEquals(VideoChatActivity::class.java.name, bobCall.component!!.className)
        // Only the caller's intent carries REQUESTED as true.
        assertTrue(aliceCall.getBooleanExtra("REQUESTED", false))

        val bobVideo = call("bob@example.com", bobCall)
        val aliceVideo = call("alice@example.com", aliceCall)
        // Alice has been charged by now: the 12 coins set by invite() less 10 leaves 2 in her
        // Users document.
        assertEquals(2L, done(db.collection("Users").whereEqualTo("email", "alice@example.com").get()).documents.single().getLong("coin"))
        val opponent = bobVideo.findViewById<FrameLayout>(R.id.opponent_video)
        // Once both screens are up, Alice's video shows on Bob's side as a SurfaceView inside
        // opponent_video.
        assertTrue(opponent.getChildAt(0) is SurfaceView)

        aliceVideo.click(R.id.audio_btn)
        assertTrue(aliceVideo.findViewById<View>(R.id.audio_btn).isSelected)
        aliceVideo.click(R.id.video_btn)
        // Alice turning her video off hides the SurfaceView on Bob's screen.
        assertEquals(View.GONE, opponent.getChildAt(0).visibility)

        aliceVideo.click(R.id.leave_btn)
        // Leaving writes ENDED to the room, which finishes both screens and empties Bob's opponent
        // view.
        assertEquals("ENDED", done(db.collection("VideoChatRooms").document("room1").get()).get("status"))
        assertTrue(aliceVideo.isFinishing)
        assertTrue(bobVideo.isFinishing)
        assertEquals(0, opponent.childCount)
    }

    @Test
    fun theFirstCallAsksForCameraAndMicrophoneAndJoinsOnceTheyAreAllowed() {
        // Nothing is granted here, so Bob's call screen has to ask.
        chats(allowed = false)
        val (bobCall, aliceCall) = accept()
        val bobVideo = call("bob@example.com", bobCall)
        val asked = shadowOf(bobVideo).lastRequestedPermission
        assertEquals(callPermissions.toList(), asked.requestedPermissions.toList())

        // Grants in the shadow before delivering the result, so later permission checks pass as
        // they would on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*callPermissions)
        bobVideo.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val aliceVideo = call("alice@example.com", aliceCall)
        // Bob sees Alice only after his permissions are granted and she has joined.
        assertTrue(bobVideo.findViewById<FrameLayout>(R.id.opponent_video).getChildAt(0) is SurfaceView)

        aliceVideo.click(R.id.leave_btn)
        assertTrue(bobVideo.isFinishing)
    }

    @Test
    fun closingTheCallScreenWithoutLeaveEndsItForTheOtherSide() {
        chats()
        val (bobCall, aliceCall) = accept()
        val bobVideo = call("bob@example.com", bobCall)
        signIn("alice@example.com")
        // Keeps Alice's controller so the test can close her screen through the lifecycle instead
        // of the leave button.
        val aliceVideo = Robolectric.buildActivity(VideoChatActivity::class.java, aliceCall).setup()
        idle()
        val opponent = bobVideo.findViewById<FrameLayout>(R.id.opponent_video)
        assertTrue(opponent.getChildAt(0) is SurfaceView)
        aliceVideo.pause().stop().destroy()
        idle()
        // Closing without leave still clears Alice's view from Bob's screen.
        assertEquals(0, opponent.childCount)
    }

    @Test
    fun aDismissedPermissionRequestLeavesTheCallScreenToLeave() {
        chats(allowed = false)
        val bobVideo = call("bob@example.com", accept().first)
        // Empty arrays are what an interrupted or dismissed permission request delivers, and the
        // leave button must still finish the screen.
        bobVideo.onRequestPermissionsResult(shadowOf(bobVideo).lastRequestedPermission.requestCode, arrayOf(), intArrayOf())
        bobVideo.click(R.id.leave_btn)
        assertTrue(bobVideo.isFinishing)
    }
}
