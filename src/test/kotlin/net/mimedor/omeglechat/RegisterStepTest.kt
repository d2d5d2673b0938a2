/*
 * Walks the registration stepper hosted in frame_stepper. It starts on step_profile, the first fab
 * tap moves to step_done with a toast naming step 1, and the second tap reports completion.
 */
package net.mimedor.omeglechat

import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterStepTest {
    @Test
    fun theStepperWalksTheStepsThenCompletes() {
        val activity = Robolectric.buildActivity(RegisterStepActivity::class.java).setup().get()
        val navigation = Navigation.findNavController(activity, R.id.frame_stepper)
        assertEquals(R.id.step_profile, navigation.currentDestination!!.id)

        activity.click(R.id.fab)
        // Step indexes count from zero, so the second step is 1.
        assertEquals("Step changed to: 1", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.step_done, navigation.currentDestination!!.id)

        activity.click(R.id.fab)
        assertEquals("stepper completed", ShadowToast.getTextOfLatestToast())
    }
}
