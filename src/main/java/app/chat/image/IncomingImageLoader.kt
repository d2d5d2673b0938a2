/*
 * Adapts the image viewer's generic ImageLoader by passing each url, cast to String?, to the
 * incoming-message holder's imageLoader.
 */
package app.chat.image

import android.widget.ImageView
import com.stfalcon.imageviewer.loader.ImageLoader
import net.mimedor.omeglechat.holder.CustomIncomingImageMessageViewHolder

class IncomingImageLoader<T>(private val holder: CustomIncomingImageMessageViewHolder) :
    ImageLoader<T> {
    override fun loadImage(imageView: ImageView, url: T) {
        // A url of any non-String type fails this cast with ClassCastException.
        holder.imageLoader.loadImage(imageView, url as String?, null)
    }
}
