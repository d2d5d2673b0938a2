package net.mimedor.omeglechat

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun loginScreenOpensWithItsFormWhenNobodyIsSignedIn() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.findViewById<TextView>(R.id.textView).text.startsWith("Good"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_circular_white).visibility)
        assertEquals("Sign In", activity.findViewById<TextView>(R.id.signIn).text.toString())
    }
}
