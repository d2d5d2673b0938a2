/*
 * Checks the notifications tab against documents in the Notifications collection. Rows come out
 * newest first by timestamp, and later edits and additions reach the open list. A user without a
 * Users document sees nothing, and the adapter colours the Notification type green. note() writes
 * the documents, tab() opens HomeActivity on the notifications item, and rows() reads each bound
 * holder back as one pipe-joined string.
 */
package net.mimedor.omeglechat

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import app.billing.NotificationAdapter
import app.billing.NotificationViewHolder
import app.model.NotificationItem
import app.notifications.NotificationsFragment
import com.google.firebase.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * The content is derived as about plus the title, and the timestamp is built from epoch
     * milliseconds, so 1000 orders before 2000.
     */
    private fun note(id: String, title: String, at: Long, image: String? = null) =
        done(db.collection("Notifications").document(id).set(mapOf("title" to title, "content" to "about $title", "image" to image, "timestamp" to Timestamp(Date(at)))))

    private fun tab(): NotificationsFragment {
        installPicasso()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        activity.click(R.id.navigation_notifications)
        return activity.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().single()
    }

    /**
     * One string per position, as title|description|type|thumbnail visible. The cast fails for a
     * position with no attached holder, so every row must be laid out.
     */
    private fun NotificationsFragment.rows() = (0 until notificationAdapter.itemCount).map {
        val holder = recyclerView.findViewHolderForAdapterPosition(it) as NotificationViewHolder
        listOf(holder.titleView!!.text, holder.descriptionView!!.text, holder.typeView!!.text, holder.thumbView!!.visibility == View.VISIBLE).joinToString("|")
    }

    @Test
    fun notificationsAreListedNewestFirstAndFollowChanges() {
        account("reader@example.com")
        note("n1", "Old", 1000)
        note("n2", "New", 2000, image = "https://img.example/new.png")
        val tab = tab()
        // n2 at 2000 precedes n1 at 1000, and only n2, which has an image, shows a thumbnail.
        assertEquals(listOf("New|about New|Notification|true", "Old|about Old|Notification|false"), tab.rows())

        // Rewrites n1 and adds a later n3 while the tab is open.
        note("n1", "Old, edited", 1000)
        note("n3", "Newest", 3000)
        idle()
        assertEquals(3, tab.notificationAdapter.itemCount)
        // The edited item keeps its place and the new one is appended at the end rather than
        // re-sorted.
        assertEquals(listOf("New", "Old, edited", "Newest"), tab.notifications.map { it.title })
    }

    @Test
    fun withoutAUsersDocumentTheListStaysEmpty() {
        // Created through auth alone, so no Users document is written for this user.
        done(auth.createUserWithEmailAndPassword("nodoc@example.com", "secret1"))
        note("n1", "Hello", 1000)
        val fragment = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = NotificationsFragment()
        // commitNow attaches the fragment at once, so its adapter exists before idle().
        fragment.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        assertEquals(0, tab.notificationAdapter.itemCount)
    }

    @Test
    fun aTypeReadFromDataIsColouredAsANotification() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // Built at run time, so it equals Notification without being the same String object as a
        // literal; the colour must therefore follow equality.
        val type = StringBuilder("Notif").append("ication").toString()
        val adapter = NotificationAdapter(activity, arrayListOf(NotificationItem("n1", "Hi", null, "about Hi", type)))
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 0)
        assertEquals(Color.GREEN, holder.typeView!!.currentTextColor)
    }
}
