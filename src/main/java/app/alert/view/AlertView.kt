/*
 * Inflates the alert layout into a FrameLayout and exposes its title, text and icon views for
 * Alerter to fill in. hide() posts an AlertRemover for this view instead of acting at once.
 * content is looked up lazily on first use.
 */
package app.alert.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

interface OnHideAlertListener {
    fun onHide()
}

/**
 * The banner an [Alerter] lays over the top of an activity: icon, title and text on a coloured
 * container. It hides itself after [DURATION] ms.
 */
class AlertView(context: Context) : FrameLayout(context) {

    var onHideListener: OnHideAlertListener? = null

    val content: View? by lazy(AlertContentLookup(this))

    init {
        View.inflate(context, R.layout.alert_view, this)
    }

    /**
     * Each access runs findViewById again. Nothing is cached between reads.
     */
    val titleView: TextView get() = findViewById(R.id.tvTitle)

    val textView: TextView get() = findViewById(R.id.tvText)

    val iconView: ImageView get() = findViewById(R.id.ivIcon)

    fun hide() {
        post(AlertRemover(this))
    }

    companion object {
        const val DURATION = 3000L
    }
}
