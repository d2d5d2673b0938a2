/*
 * Drives the chat screen's attachment flows under Robolectric, with two ChatActivity instances
 * sharing one room document. In each test a file is handed back as an activity result. The tests
 * then read the room's Messages collection and walk each side's message list. Images come through
 * the media picker sheet or through the Pix picker started from the storage permission callback.
 * Videos come through the Lassi picker, which reads its rows from DeviceVideos. Every result is
 * followed by idle() before anything is asserted, so the upload, the message write and both
 * screens' listeners have run.
 */
package net.mimedor.omeglechat

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import app.media.data.MiMedia
import com.google.android.exoplayer2.ui.PlayerView
import com.lassi.presentation.mediadirectory.LassiMediaPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The device's video library, as MediaStore would answer. */
class DeviceVideos : ContentProvider() {
    override fun onCreate() = true
    /**
     * Answers every URI with the same rows, shaped to the caller's projection. MatrixCursor.addRow
     * rejects a row whose length differs from the column count, so once rows exist a query must
     * ask for five columns in the order id, name, path, bucket, duration in milliseconds.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply { rows.forEach { addRow(it) } }
    /**
     * Read-only: type lookups, inserts, deletes and updates change nothing and report no result.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Shared by every instance and every test in the JVM; nothing here removes rows, so they
         * persist from one test to the next.
         */
        val rows = ArrayList<Array<Any?>>()
    }
}

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * Builds two signed-in chat screens on one room: bob and alice get accounts, room1 names alice
     * as requester and bob as accepter, and each then signs in and opens ChatActivity pointed at
     * the other. The pair is (alice's screen, bob's screen), and bob signs in last, so he is the
     * current auth user afterwards.
     */
    private fun chats(): Pair<ChatActivity, ChatActivity> {
        installPicasso()
        account("bob@example.com")
        // auth.uid is read straight after each account() call, so each id belongs to the account
        // just made.
        val bob = auth.uid!!
        account("alice@example.com")
        val alice = auth.uid!!
        done(db.collection("ChatRooms").document("room1").set(mapOf("reqUser" to alice, "accUser" to bob, "active" to true)))
        fun open(email: String, other: String): ChatActivity {
            done(auth.signInWithEmailAndPassword(email, "secret1"))
            val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("roomId", "room1").putExtra("connectedUserId", other)
            // idle() runs before the next sign-in, so this screen's start-up work happens while
            // its own user is still signed in.
            return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get().also { idle() }
        }
        return open("alice@example.com", bob) to open("bob@example.com", alice)
    }

    /**
     * Depth-first walk from the message list that collects every view of the given type, visible
     * or not, which is why the progress checks filter on isShown.
     */
    private fun <T : View> ChatActivity.shown(type: Class<T>): List<T> {
        val found = ArrayList<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) found.add(type.cast(v)!!)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(findViewById(R.id.message_list))
        return found
    }

    /**
     * Data maps of every document in room1's Messages subcollection, in whatever order the query
     * returns them.
     */
    private fun sent() = done(db.collection("ChatRooms").document("room1").collection("Messages").get()).documents.map { it.data }

    @Test
    fun aPickedImageIsUploadedAndShownOnBothSides() {
        val (alice, bob) = chats()
        val picked = File(alice.cacheDir, "photo.jpg")
        // A 1600x1200 JPEG at quality 90 gives the upload a real, non-empty image file.
        picked.outputStream().use { Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        alice.onAddAttachments()
        idle()
        (alice.supportFragmentManager.findFragmentByTag("MEDIA_PICKER_DIALOG") as androidx.fragment.app.DialogFragment)
            .requireView().findViewById<View>(R.id.photo_btn).performClick()
        // The photo button starts an activity for result, and the test answers it itself with the
        // picked file's path under extra.file_path.
        val pick = shadowOf(alice).nextStartedActivityForResult
        shadowOf(alice).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("extra.file_path", picked.path))
        idle()

        val message = sent().single()
        assertEquals("image", message["type"])
        // The message text is a URI whose path points at the stored copy, and that copy must hold
        // bytes.
        assertTrue(File(Uri.parse(message["message"] as String).path!!).length() > 0)
        assertEquals(1, alice.shown(ImageView::class.java).count { it.id == R.id.image })
        // single() fails unless bob's side shows exactly one image view, and none of his progress
        // bars may still be visible.
        val incoming = bob.shown(ImageView::class.java).single { it.id == R.id.image }
        assertTrue(bob.shown(ProgressBar::class.java).none { it.isShown })

        // Tapping the received image must open a dialog.
        incoming.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // another photo of the same name is stored apart from the first
        picked.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Reusing the first request intent delivers the second file as a fresh pick.
        shadowOf(alice).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("extra.file_path", picked.path))
        idle()
        assertEquals(2, sent().map { it["message"] }.distinct().size)
    }

    @Test
    fun photosPickedWithPixAreSent() {
        val (alice, _) = chats()
        val picked = File(alice.cacheDir, "pix.jpg")
        picked.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The permission callback is called directly with a grant for external storage, which
        // starts the picker without any runtime prompt.
        alice.onRequestPermissionsResult(9921, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(alice).nextStartedActivityForResult
        // Pix returns its picks as a string list under Pix.IMAGE_RESULTS; one path here must
        // produce exactly one image message.
        shadowOf(alice).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(com.fxn.pix.Pix.IMAGE_RESULTS, arrayListOf(picked.path)))
        idle()
        assertEquals("image", sent().single()["type"])
    }

    @Test
    fun aVideoChosenInTheMediaPickerIsSentAndPlayable() {
        val (alice, bob) = chats()
        // Registered under the MediaStore authority media, so the picker's MediaStore queries
        // reach DeviceVideos.
        Robolectric.setupContentProvider(DeviceVideos::class.java, "media")
        val dir = alice.cacheDir
        // Writes a small file and adds its row: id, display name, path, bucket Camera, and
        // duration in milliseconds, so 10 seconds becomes 10000.
        fun video(id: Long, name: String, seconds: Long) = File(dir, name).apply { writeText("video bytes") }.let {
            DeviceVideos.rows.add(arrayOf(id, name, it.path, "Camera", seconds * 1000))
        }
        video(1, "short.mp4", 10)
        video(2, "long.mp4", 60)
        // A text file listed among the videos.
        video(3, "notes.txt", 5)

        alice.onAddAttachments()
        idle()
        val sheet = alice.supportFragmentManager.findFragmentByTag("MEDIA_PICKER_DIALOG") as androidx.fragment.app.DialogFragment
        sheet.requireView().findViewById<View>(R.id.video_btn).performClick()
        val pick = shadowOf(alice).nextStartedActivityForResult
        // The video button must launch the Lassi picker activity.
        assertEquals(LassiMediaPickerActivity::class.java.name, pick.intent.component!!.className)

        // The picker is built from the very intent the chat screen sent, so it sees the same
        // options.
        val picker = Robolectric.buildActivity(LassiMediaPickerActivity::class.java, pick.intent).setup().get()
        // In the picker's layout, the content root's first child holds the confirm control at
        // index 0 and the list at index 1.
        val list = (picker.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ListView
        // Of short.mp4 (10 s), long.mp4 (60 s) and notes.txt, only the short video may be offered.
        assertEquals(listOf("short.mp4"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // Checking the row and clicking the sibling control makes the picker set its result
        // intent, which is then passed back to the chat screen.
        list.setItemChecked(0, true)
        (list.parent as ViewGroup).getChildAt(0).performClick()
        val result = shadowOf(picker).resultIntent

        shadowOf(alice).receiveResult(pick.intent, Activity.RESULT_OK, result)
        idle()
        assertEquals("video", sent().single()["type"])
        // Bob's list must gain one player view and show no visible progress bar.
        assertEquals(1, bob.shown(PlayerView::class.java).size)
        assertTrue(bob.shown(ProgressBar::class.java).none { it.isShown })

        // an item with no path is skipped
        shadowOf(alice).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selected_media", arrayListOf(MiMedia(9, "lost", null))))
        idle()
        assertEquals(1, sent().size)
    }
}
