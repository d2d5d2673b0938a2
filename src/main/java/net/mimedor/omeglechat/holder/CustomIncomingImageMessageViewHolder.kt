/*
 * Binds an incoming image message in the chat list and opens a full-screen viewer when its image
 * is tapped. The base holder fills the row first, then a click listener is set that holds the
 * current message; the companion function builds the viewer from that message's image URL and
 * reuses the holder's image loader.
 */
package net.mimedor.omeglechat.holder

import android.view.View
import android.widget.ImageView

import app.model.Message

import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.imageviewer.StfalconImageViewer

import net.mimedor.omeglechat.R

class CustomIncomingImageMessageViewHolder(itemView: View, payload: Any?)
    : MessageHolders.IncomingImageMessageViewHolder<Message>(itemView, payload) {

    val imageView: ImageView = itemView.findViewById(R.id.image)

    override fun onBind(message: Message) {
        super.onBind(message)


        // Setting the listener on every bind replaces the earlier one, so a recycled row opens the
        // message it now shows.
        imageView.setOnClickListener{
            showImageViewer(this, message)
        }
    }

    companion object {
        fun showImageViewer(holder: CustomIncomingImageMessageViewHolder, message: Message) {
            // The viewer gets a one-item list, so it shows only this image; imageUrl must be
            // non-null or the !! throws at tap time.
            StfalconImageViewer.Builder<String>(holder.itemView.context, arrayListOf(message.imageUrl!!)) { view, url ->
                holder.imageLoader.loadImage(view, url, null)
            }
                .show()
        }
    }
}
