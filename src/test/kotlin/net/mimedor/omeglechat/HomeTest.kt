/*
 * Robolectric tests of HomeActivity. The coin count and cached profile follow the Users document
 * only while the activity lives. The bottom tabs pick pager pages and titles, and an unset gender
 * brings a prompt that saves the choice. The tests also cover storing the FCM token, the update
 * dialog driven by the update JSON, and back asking before the app ends.
 */
package net.mimedor.omeglechat

import android.app.AlertDialog
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Runs HomeActivity through setup and lets pending tasks finish before returning it.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    @Test
    fun homeShowsTheUsersCoinsAndFollowsTheDocument() {
        val id = account("home@example.com", fields = mapOf("coin" to 5, "name" to "Ann"))
        val activity = home()

        // The coin field is shown as text, and the name and document id are cached in preferences.
        assertEquals("5", activity.findViewById<TextView>(R.id.top_coin_count).text.toString())
        assertEquals("Ann", activity.sharedPreferences.getString("firstName", null))
        assertEquals(id, activity.sharedPreferences.getString("firebaseId", null))

        // Changing the document after start must reach both the count and the coin preference. So
        // home must keep listening to the document instead of reading it once.
        db.collection("Users").document(id).update(mapOf("coin" to 9))
        idle()
        assertEquals("9", activity.findViewById<TextView>(R.id.top_coin_count).text.toString())
        assertEquals(9, activity.sharedPreferences.getInt("coin", 0))
    }

    @Test
    fun aClosedHomeStopsFollowingTheDocument() {
        val id = account("closed@example.com", fields = mapOf("coin" to 5))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        // Once destroyed, the activity must ignore the change, so the count keeps the 5 it read at
        // start.
        home.pause().stop().destroy()
        db.collection("Users").document(id).update(mapOf("coin" to 9))
        idle()
        assertEquals("5", home.get().coinCount.text.toString())
    }

    @Test
    fun eachTabShowsItsPageAndTitle() {
        account("tabs@example.com")
        val activity = home()
        // Listed in pager order, so each pair's index is the page its tab must select.
        val titles = listOf(R.id.navigation_home to "Home", R.id.navigation_dashboard to "Store", R.id.navigation_notifications to "Notifications", R.id.navigation_store to "Settings")
        titles.forEachIndexed { page, (tab, title) ->
            activity.click(tab)
            assertEquals(page, activity.mPager.currentItem)
            assertEquals(title, activity.toolbarTitle.text.toString())
        }
        // instantiateItem returns each page's fragment, which is checked by class name.
        assertEquals(listOf("HomeFragment", "StoreFragment", "NotificationsFragment", "SettingsFragment"),
            (0..3).map { activity.mPager.adapter!!.instantiateItem(activity.mPager, it).javaClass.simpleName })
    }

    @Test
    fun unsetGenderBringsThePromptThatSavesTheChoice() {
        val id = account("nogender@example.com", fields = mapOf("gender" to "NOT_SET"))
        val activity = home()
        // Counts fragments by tag, so two prompts would fail the check for exactly one.
        fun prompts() = activity.supportFragmentManager.fragments.count { it.tag == "UPDATE_GENDER_DIALOG" }
        assertEquals(1, prompts())
        val prompt = activity.supportFragmentManager.findFragmentByTag("UPDATE_GENDER_DIALOG") as DialogFragment
        val view = prompt.requireView()

        // Choosing Female and tapping update must write the document, cache the preference, show
        // the banner and close the prompt.
        view.findViewById<RadioButton>(R.id.radio_female).performClick()
        view.findViewById<TextView>(R.id.update_btn).performClick()
        idle()

        assertEquals("Female", done(db.collection("Users").document(id).get()).get("gender"))
        assertEquals("Female", activity.sharedPreferences.getString("gender", null))
        assertEquals("Success: Successfully updated the gender.", activity.banner())
        assertEquals(0, prompts())
    }

    @Test
    fun theFcmTokenIsStoredOnTheUsersDocument() {
        val id = account("token@example.com")
        home()
        // Only presence is checked, since the test does not know the token's value.
        assertNotNull(done(db.collection("Users").document(id).get()).get("fcmToken"))
    }

    /** Opens home and waits up to two seconds for the update check's dialog. */
    private fun homeUpdateDialog(): AlertDialog? {
        home()
        var tries = 0
        // Polls every 20 ms for at most 100 tries, about 2000 ms. tries only counts up while no
        // dialog has appeared.
        while (ShadowAlertDialog.getLatestAlertDialog() == null && tries++ < 100) {
            Thread.sleep(20)
            idle()
        }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun onlyANewerVersionInTheUpdateJsonBringsTheUpdateDialog() {
        account("update@example.com")
        // Without updateJson, no dialog may appear within the wait.
        assertNull(homeUpdateDialog())

        // After updateJson(7), the dialog must show with its title and a message containing
        // "Faster chat".
        updateJson(7)
        val dialog = homeUpdateDialog()!!
        assertTrue(dialog.isShowing)
        assertEquals("New Version Available", org.robolectric.Shadows.shadowOf(dialog).title.toString())
        assertTrue(org.robolectric.Shadows.shadowOf(dialog).message.contains("Faster chat"))
    }

    @Test
    fun backShowsTheExitSheetWhoseOkEndsTheApp() {
        account("exit@example.com")
        val activity = home()
        activity.onBackPressed()
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_END_ACTIVITY") as DialogFragment
        // Cancel closes the sheet and keeps the activity. The second back brings the sheet again,
        // and ok finishes the activity.
        sheet.requireView().findViewById<TextView>(R.id.cancel_btn).performClick()
        idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_END_ACTIVITY"))

        activity.onBackPressed()
        idle()
        (activity.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_END_ACTIVITY") as DialogFragment)
            .requireView().findViewById<TextView>(R.id.ok_btn).performClick()
        assertTrue(activity.isFinishing)
    }
}
