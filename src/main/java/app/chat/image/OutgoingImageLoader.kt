package app.chat.image

import android.widget.ImageView
import e.q.b.f.a_2
import net.mimedor.omeglechat.holder.CustomOutcomingImageMessageViewHolder

class OutgoingImageLoader<T>(private val holder: CustomOutcomingImageMessageViewHolder) :
    a_2<T> {
    override fun a(imageView: ImageView, url: T?) {
        // Callers must pass a String or null; any other type throws ClassCastException.
        holder.messageView.a(imageView, url as String?, null)
    }
}
