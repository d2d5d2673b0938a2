/*
 * Covers sign-up and e-mail verification. Registering with e-mail, password and gender must create
 * the auth user and a Users document, then move on to EmailVerifyActivity. A missing gender stops
 * before any account exists, and a user who is already signed in is sent home. Verification lets
 * the user through only after the address is verified. Every assertion reads Firestore and auth
 * state after the clicks.
 */
package net.mimedor.omeglechat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @Test
    fun registeringWritesTheUserAndOpensEmailVerification() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        activity.type(R.id.email, "fresh@example.com")
        activity.type(R.id.password, "secret1")
        activity.click(R.id.radio_female)
        activity.click(R.id.signUp)

        // The Users document is found by e-mail, and single() demands exactly one.
        val user = done(db.collection("Users").whereEqualTo("email", "fresh@example.com").get()).documents.single().data
        assertEquals(auth.currentUser!!.uid, user["uid"])
        assertEquals("Female", user["gender"])
        // Firestore hands whole numbers back as Long, hence 0L for a new balance.
        assertEquals(0L, user["coin"])
        assertNotNull(user["lastLogin"])
        assertEquals(EmailVerifyActivity::class.java.name, activity.nextStarted())
    }

    @Test
    fun withoutAGenderOnlyTheToastShows() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        activity.type(R.id.email, "fresh@example.com")
        activity.type(R.id.password, "secret1")
        activity.click(R.id.signUp)
        assertEquals("Email & Password is required", ShadowToast.getTextOfLatestToast())
        // No auth user was created.
        assertEquals(null, auth.currentUser)
    }

    @Test
    fun aSignedInUserIsSentHomeAndBackDoesNotReturnHere() {
        account("in@example.com")
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, activity.nextStarted())
        // isFinishing shows the register screen closed itself, so back does not return to it.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sendingAndCheckingTheVerification() {
        account("check@example.com", verified = false)
        val activity = Robolectric.buildActivity(EmailVerifyActivity::class.java).setup().get()

        activity.click(R.id.btn_verify)
        assertEquals("Success: Verification email has been sent your email address", activity.banner())

        activity.click(R.id.btn_verified)
        assertEquals("You have not verified yet.", ShadowToast.getTextOfLatestToast())
        // While unverified, the button only shows a toast and starts nothing.
        assertEquals(null, activity.nextStarted())

        // Marks the address verified, after which the same button opens HomeActivity.
        auth.verifyEmail("check@example.com")
        activity.click(R.id.btn_verified)
        assertEquals(HomeActivity::class.java.name, activity.nextStarted())
    }
}
