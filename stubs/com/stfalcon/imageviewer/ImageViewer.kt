// Stand-in for the StfalconImageViewer library (com.stfalcon.imageviewer), not served: a full-screen
// dialog showing the first image, loaded by the caller's loader.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer private constructor() {
    class Builder<T>(private val context: Context, private val images: List<T>, private val imageLoader: ImageLoader<T>) {
        fun show(): Dialog {
            val view = ImageView(context)
            // The real viewer pages through all images; here only the first shows.
            imageLoader.loadImage(view, images[0])
            return Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
                setContentView(view)
                show()
            }
        }
    }
}
