/*
 * Robolectric tests of LoginActivity. They cover where a user who is already signed in is sent and
 * how a cached firebaseId is handled. They also check the form's handling of empty fields and
 * wrong passwords. Email and Google sign-in must lead to home, to verification or to a new Users
 * document.
 */
package net.mimedor.omeglechat

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Builds LoginActivity and lets pending work settle before returning it.
     */
    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idle() }

    @Test
    fun loginScreenOpensWithItsFormWhenNobodyIsSignedIn() {
        val activity = login()

        // Only the start of the greeting is checked.
        assertTrue(activity.findViewById<TextView>(R.id.textView).text.startsWith("Good"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_circular_white).visibility)
        assertEquals("Sign In", activity.findViewById<TextView>(R.id.signIn).text.toString())
    }

    @Test
    fun signedInUserSkipsTheFormToHomeOrToRegistration() {
        // An auth user with no Users document goes to registration. A user made by account(),
        // whose document exists, goes home.
        auth.createUserWithEmailAndPassword("new@example.com", "secret1")
        idle()
        assertEquals(RegisterActivity::class.java.name, login().nextStarted())

        account("known@example.com")
        assertEquals(HomeActivity::class.java.name, login().nextStarted())
    }

    @Test
    fun cachedFirebaseIdReadsTheUserDocumentAndGoesHome() {
        val id = account("cached@example.com", fields = mapOf("coin" to 7))
        // Caching the id makes login read that document and copy its coin value into preferences.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
            .edit().putString("firebaseId", id).commit()
        val activity = login()

        assertEquals(HomeActivity::class.java.name, activity.nextStarted())
        assertEquals(7, activity.mSharedPreferences.getInt("coin", 0))
    }

    @Test
    fun aCachedIdWhoseDocumentIsGoneStillOpensHome() {
        account("gone@example.com")
        // The cached id matches no document, and login must still go home.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
            .edit().putString("firebaseId", "deleted").commit()
        assertEquals(HomeActivity::class.java.name, login().nextStarted())
    }

    @Test
    fun emptyFieldsAskForEmailAndPassword() {
        // Nothing is typed, so the click runs the empty-field check.
        login().click(R.id.signIn)
        assertEquals("Email & Password is required", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emailSignInGoesHomeWhenVerifiedAndToVerificationWhenNot() {
        account("verified@example.com")
        account("unverified@example.com", verified = false)
        auth.signOut()
        // Each pass signs out at the end, so the next login shows the form again.
        for ((email, next) in listOf("verified@example.com" to HomeActivity::class.java, "unverified@example.com" to EmailVerifyActivity::class.java)) {
            val activity = login()
            activity.type(R.id.email, email)
            activity.type(R.id.password, "secret1")
            activity.click(R.id.signIn)
            assertEquals(next.name, activity.nextStarted())
            auth.signOut()
        }
    }

    @Test
    fun wrongPasswordShowsTheErrorAndHidesTheSpinner() {
        account("someone@example.com")
        auth.signOut()
        val activity = login()
        activity.type(R.id.email, "someone@example.com")
        activity.type(R.id.password, "wrong-password")
        activity.click(R.id.signIn)

        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast())
        // After a failed sign-in the spinner is INVISIBLE, not the GONE it starts with.
        assertEquals(View.INVISIBLE, activity.progressCircular.visibility)
        assertEquals(null, activity.nextStarted())
    }

    @Test
    fun googleSignInCreatesTheUsersDocument() {
        val activity = login()
        // Only the Google token argument is passed; the others are null.
        activity.signIn(null, null, googleToken("g@example.com"), null)
        idle()

        val users = done(db.collection("Users").whereEqualTo("email", "g@example.com").get()).documents
        assertEquals(1, users.size)
        // A new document starts with gender NOT_SET, and its id is cached as firebaseId.
        assertEquals("NOT_SET", users[0].get("gender"))
        assertEquals(users[0].id, activity.mSharedPreferences.getString("firebaseId", null))
        assertEquals(HomeActivity::class.java.name, activity.nextStarted())
    }
}
