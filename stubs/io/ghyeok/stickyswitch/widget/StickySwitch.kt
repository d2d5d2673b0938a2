// Stand-in for the StickySwitch view (io.ghyeok.stickyswitch), not served: a two-way switch that
// draws its left and right labels and flips its direction on a tap, animating the labels through
// the project's app.sticky.listener update listeners.
package io.ghyeok.stickyswitch.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.sticky.listener.StickyDoubleAnimatorListener
import app.sticky.listener.StickyFloatAnimatorListener
import app.sticky.listener.StickyFloatSecondaryListener
import app.sticky.listener.StickyIntAnimatorListener
import app.sticky.listener.StickyIntSecondaryListener

/**
 * Reads nothing from attrs, so labels set in XML have no effect, unlike the library's view, which
 * reads them from its attributes.
 */
class StickySwitch(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    enum class Direction { LEFT, RIGHT }

    var direction = Direction.LEFT
        private set

    var leftText = "Male"
    var rightText = "Female"
    var leftTextAlpha = 255
        set(value) { field = value; invalidate() }
    var rightTextAlpha = 100
        set(value) { field = value; invalidate() }
    var leftTextSize = 40f
        set(value) { field = value; invalidate() }
    var rightTextSize = 30f
        set(value) { field = value; invalidate() }
    var animatePercent = 0.0
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    init {
        // A tap only flips the direction and starts the label animations; no selection-change
        // listener is called, unlike the library's onSelectedChangeListener.
        setOnClickListener {
            direction = if (direction == Direction.LEFT) Direction.RIGHT else Direction.LEFT
            val left = direction == Direction.LEFT
            ValueAnimator.ofInt(leftTextAlpha, if (left) 255 else 100).apply { addUpdateListener(StickyIntAnimatorListener(this@StickySwitch)) }.start()
            ValueAnimator.ofInt(rightTextAlpha, if (left) 100 else 255).apply { addUpdateListener(StickyIntSecondaryListener(this@StickySwitch)) }.start()
            ValueAnimator.ofFloat(leftTextSize, if (left) 40f else 30f).apply { addUpdateListener(StickyFloatAnimatorListener(this@StickySwitch)) }.start()
            ValueAnimator.ofFloat(rightTextSize, if (left) 30f else 40f).apply { addUpdateListener(StickyFloatSecondaryListener(this@StickySwitch)) }.start()
            ValueAnimator.ofFloat(animatePercent.toFloat(), if (left) 0f else 1f).apply { addUpdateListener(StickyDoubleAnimatorListener(this@StickySwitch)) }.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        paint.alpha = leftTextAlpha
        paint.textSize = leftTextSize
        canvas.drawText(leftText, 0f, height / 2f, paint)
        paint.alpha = rightTextAlpha
        paint.textSize = rightTextSize
        canvas.drawText(rightText, width / 2f, height / 2f, paint)
    }
}
