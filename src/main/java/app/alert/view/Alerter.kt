/*
 * Builds one AlertView per Alerter instance. The setters write into that view and return the
 * builder for chaining. show() attaches the view to the activity's decor view and schedules
 * AlertHider. Nothing appears before show() is called.
 */
package app.alert.view

import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat

/**
 * Builds and shows an [AlertView] over the activity's window; an alert still showing there is
 * taken away first.
 */
class Alerter private constructor(private val activity: Activity) {

    private val alert = AlertView(activity)

    fun setTitle(title: CharSequence) = apply { alert.titleView.text = title }

    fun setText(text: CharSequence) = apply { alert.textView.text = text }

    fun setBackgroundColorRes(colorRes: Int) = apply {
        alert.content?.setBackgroundColor(ContextCompat.getColor(activity, colorRes))
    }

    fun setIcon(iconRes: Int) = apply { alert.iconView.setImageResource(iconRes) }

    fun show(): AlertView {
        val decorView = activity.window.decorView as ViewGroup
        // Walks from the last child down. If AlertDetacher takes a visited child out, the indexes
        // still to visit stay valid.
        for (i in decorView.childCount - 1 downTo 0) {
            val old = decorView.getChildAt(i)
            if (old is AlertView) AlertDetacher(old).run()
        }
        decorView.addView(alert, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // With DURATION at 3000, the hider is posted to run 3 s after the alert is added.
        alert.postDelayed(AlertHider(alert), AlertView.DURATION)
        return alert
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = Alerter(activity)
    }
}
