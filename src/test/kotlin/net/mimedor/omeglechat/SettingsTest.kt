/*
 * Exercises the settings tab reached from HomeActivity, with one test per feature. It covers the
 * profile fields, the name, gender and password dialogs, avatar upload, feedback, logout, and
 * account deletion by password or Google reauthentication. settings() must run first, because it
 * creates the account and sets userId, which user() then reads back from the Users collection.
 * Dialogs are found by fragment tag and driven through their own views. tap() and idle() let the
 * asynchronous Firestore and auth work finish before a document, screen text, toast or banner is
 * checked.
 */
package net.mimedor.omeglechat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import app.settings.listeners.SettingsHolder
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import net.mimedor.omeglechat.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Set only by settings(), so reading it earlier throws.
     */
    private lateinit var userId: String

    private fun settings(): Pair<HomeActivity, SettingsFragment> {
        installPicasso()
        // The account carries a first and a last name, which the tab shows joined as Ann Lee.
        userId = account("me@example.com", fields = mapOf("name" to "Ann", "lastName" to "Lee"))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The navigation_store item is what brings up SettingsFragment here.
        activity.click(R.id.navigation_store)
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    private fun SettingsFragment.tap(id: Int) {
        requireView().findViewById<View>(id).performClick()
        // Clicks start async work, so every tap is followed by idle().
        idle()
    }

    /**
     * Root view of the dialog fragment with that tag; the cast fails if no such dialog is showing.
     */
    private fun HomeActivity.dialog(tag: String) = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    private fun user() = done(db.collection("Users").document(userId).get())

    @Test
    fun theTabShowsTheProfile() {
        val (_, tab) = settings()
        val view = tab.requireView()
        assertEquals("me@example.com", view.findViewById<TextView>(R.id.email_txt).text.toString())
        assertEquals("Ann Lee", view.findViewById<TextView>(R.id.name_txt).text.toString())
        assertEquals("Male", view.findViewById<TextView>(R.id.gender_txt).text.toString())
        assertEquals("1.0", view.findViewById<TextView>(R.id.version_txt).text.toString())
    }

    @Test
    fun editingTheNameUpdatesTheDocumentAndTheScreen() {
        val (activity, tab) = settings()
        tab.tap(R.id.name_wrap)
        val dialog = activity.dialog("EDIT_NAME_DIALOG")
        // With the last name empty, the update must be refused with a toast.
        dialog.findViewById<EditText>(R.id.last_name).setText("")
        dialog.findViewById<View>(R.id.update_btn).performClick()
        assertEquals("First Name and Last Name required.", ShadowToast.getTextOfLatestToast())

        // The same dialog is reused for the valid attempt.
        dialog.findViewById<EditText>(R.id.first_name).setText("Bea")
        dialog.findViewById<EditText>(R.id.last_name).setText("Kim")
        dialog.findViewById<View>(R.id.update_btn).performClick()
        idle()

        // Both fields are written to the user's document, and the tab's name line follows.
        assertEquals(listOf("Bea", "Kim"), listOf(user().get("name"), user().get("lastName")))
        assertEquals("Bea Kim", tab.requireView().findViewById<TextView>(R.id.name_txt).text.toString())
        assertEquals("Success: Successfully updated the name.", activity.banner())
    }

    @Test
    fun editingTheGenderUpdatesTheDocumentAndTheScreen() {
        val (activity, tab) = settings()
        tab.tap(R.id.gender_wrap)
        val dialog = activity.dialog("EDIT_GENDER_DIALOG")
        // Choosing Female in the dialog must reach both the document and the tab.
        dialog.findViewById<RadioButton>(R.id.radio_female).performClick()
        dialog.findViewById<View>(R.id.update_btn).performClick()
        idle()

        assertEquals("Female", user().get("gender"))
        assertEquals("Female", tab.requireView().findViewById<TextView>(R.id.gender_txt).text.toString())
    }

    @Test
    fun changingThePasswordNeedsTheCurrentOne() {
        val (activity, tab) = settings()
        tab.tap(R.id.password_wrap)
        var dialog = activity.dialog("EDIT_PASSWORD_DIALOG")
        // With a wrong current password, auth's error text becomes the toast and the button stays
        // enabled for another try.
        dialog.findViewById<EditText>(R.id.current_passwrod).setText("not-it")
        dialog.findViewById<EditText>(R.id.edit_password).setText("newsecret")
        dialog.findViewById<View>(R.id.update_btn).performClick()
        idle()
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.findViewById<View>(R.id.update_btn).isEnabled)

        // Only the current password changes; newsecret typed earlier is still in its field.
        dialog.findViewById<EditText>(R.id.current_passwrod).setText("secret1")
        dialog.findViewById<View>(R.id.update_btn).performClick()
        idle()
        assertEquals("Success: Successfully updated the password.", activity.banner())
        // Signing out and back in with newsecret proves the change reached auth.
        auth.signOut()
        assertNotNull(done(auth.signInWithEmailAndPassword("me@example.com", "newsecret")).user)
    }

    @Test
    fun aPickedAvatarIsScaledUploadedAndStored() {
        val (activity, tab) = settings()
        val picked = File(activity.cacheDir, "picked.png")
        // A 2000x1500 PNG is twice the allowed width, so scaling must at least halve it.
        picked.outputStream().use { Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The pick result is delivered straight to the fragment under its own request code.
        tab.onActivityResult(SettingsFragment.REQUEST_IMAGE_PICK, Activity.RESULT_OK, Intent().putExtra("extra.file_path", picked.path))
        idle()

        val url = user().get("profilePicture") as String
        assertTrue(url, url.contains("/avatars/${auth.uid}/")) // not shared with other users' files of that name
        val stored = android.graphics.BitmapFactory.decodeFile(android.net.Uri.parse(url).path)
        // Width and height must both end at 1000 or less; for 2000x1500, keeping the aspect ratio
        // would give 1000x750.
        assertTrue("scaled to ${stored.width}x${stored.height}", stored.width <= 1000 && stored.height <= 1000)
        assertEquals("Success: Profile picture updated successfully.", activity.banner())
    }

    @Test
    fun feedbackOpensTheRatingDialog() {
        val (_, tab) = settings()
        tab.tap(R.id.feedback_wrap)
        // Feedback shows an AlertDialog rather than a tagged dialog fragment.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun logoutReturnsToLogin() {
        val (activity, tab) = settings()
        tab.tap(R.id.logout_wrap)
        // Logout must clear auth and start LoginActivity.
        assertNull(auth.currentUser)
        assertEquals(LoginActivity::class.java.name, activity.nextStarted())
    }

    @Test
    fun deletingTheAccountNeedsThePassword() {
        val (activity, tab) = settings()
        tab.tap(R.id.account_delete_btn)
        val dialog = activity.dialog("ASK_PASSWORD_DIALOG")
        // A wrong password must leave both the Users document and the auth user in place.
        dialog.findViewById<EditText>(R.id.password).setText("wrong1")
        dialog.findViewById<View>(R.id.delete_btn).performClick()
        idle()
        assertTrue(user().exists())
        assertNotNull(auth.currentUser)

        // The correct password, entered in the same dialog, deletes the document and the user.
        dialog.findViewById<EditText>(R.id.password).setText("secret1")
        dialog.findViewById<View>(R.id.delete_btn).performClick()
        idle()
        assertTrue(!user().exists())
        assertNull(auth.currentUser)
        assertEquals(LoginActivity::class.java.name, activity.nextStarted())
    }

    @Test
    fun aFailedGoogleReauthenticationKeepsTheAccountAndItsData() {
        val (activity, tab) = settings()
        // With a Google account in SettingsHolder, tapping delete goes straight to
        // reauthentication, with no password dialog to fill in.
        SettingsHolder.googleAccount = GoogleSignInAccount.createDefault()
        // The stored token comes from googleToken for a different address than the signed-in one.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("token", googleToken("other@example.com")).commit()
        tab.tap(R.id.account_delete_btn)
        // Reauthenticating with another user's credential fails with this toast, and nothing is
        // deleted.
        assertEquals("The credential does not belong to this user.", ShadowToast.getTextOfLatestToast())
        assertTrue(user().exists())
        assertNotNull(auth.currentUser)
    }
}
