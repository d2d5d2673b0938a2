// Stand-in for the Needs dialog library (com.skydoves.needs), not served: the builder's fields and a
// plain dialog that lists the items and calls the confirm listener from its button.
package com.skydoves.needs

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

class NeedsItem(val icon: Drawable?, val title: String, val require: String, val description: String)

interface OnConfirmListener {
    fun onConfirm()
}

class Needs(private val context: Context, private val builder: Builder) {
    private var onConfirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(listener: OnConfirmListener) {
        onConfirmListener = listener
    }

    fun show(parent: View) {
        parent.post {
            val items = builder.needsList.joinToString("\n") { "${it.title}${it.require}\n${it.description}" }
            AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setMessage("${builder.description}\n\n$items")
                .setPositiveButton(builder.confirm) { _, _ -> onConfirmListener?.onConfirm() }
                .show()
        }
    }

    class Builder(private val context: Context) {
        @JvmField var title: CharSequence = ""
        @JvmField var description: CharSequence = ""
        @JvmField var confirm: CharSequence = ""
        /**
         * This and backgroundAlpha are never read, so the plain dialog ignores them, where the
         * real popup paints with them.
         */
        @JvmField var confirmBackgroundColor: Int = 0
        @JvmField var backgroundAlpha: Float = 1f
        @JvmField val needsList = ArrayList<NeedsItem>()

        fun build() = Needs(context, this)
    }
}
