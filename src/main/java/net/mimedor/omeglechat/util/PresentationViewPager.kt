/*
 * ViewPager that replaces its internal scroller with one that always uses a fixed duration.
 */
package net.mimedor.omeglechat.util

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose page changes scroll over a set duration (setDurationScroll, in ms).
 */
class PresentationViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private val scroller = DurationScroller(context)

    init {
        // mScroller is private in ViewPager, so it is replaced by reflection at construction.
        // Every later page animation then goes through scroller.
        val field = ViewPager::class.java.getDeclaredField("mScroller")
        field.isAccessible = true
        field.set(this, scroller)
    }

    fun setDurationScroll(millis: Int) {
        scroller.scrollDuration = millis
    }

    private class DurationScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        var scrollDuration = 250

        /**
         * The duration ViewPager passes in is dropped. With the default 250, a page change takes
         * 250 ms however far it scrolls.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
    }
}
