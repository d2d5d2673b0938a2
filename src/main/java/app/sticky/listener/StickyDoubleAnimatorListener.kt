/*
 * Forwards each frame of a float animator to the switch's animation percent, widened to a double.
 */
package app.sticky.listener

import android.animation.ValueAnimator
import io.ghyeok.stickyswitch.widget.StickySwitch

internal class StickyDoubleAnimatorListener(private val switchView: StickySwitch) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Requires an animator built over float values.
        val offset = animation.animatedValue as Float
        // Passes the animated value on to the switch
        switchView.animatePercent = offset.toDouble()
    }
}
