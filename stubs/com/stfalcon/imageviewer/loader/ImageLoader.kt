// Part of the StfalconImageViewer stand-in (see ../ImageViewer.kt).
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
