/*
 * Drives the switch's right text size from each frame of a float animator.
 */
package app.sticky.listener

import android.animation.ValueAnimator
import io.ghyeok.stickyswitch.widget.StickySwitch

internal class StickyFloatSecondaryListener(private val switchView: StickySwitch) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must yield floats, otherwise this cast throws.
        val offset = animation.animatedValue as Float
        // Passes the animated value on to the switch
        switchView.rightTextSize = offset
    }
}
