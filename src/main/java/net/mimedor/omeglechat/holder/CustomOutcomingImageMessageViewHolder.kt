/*
 * Binds a sent image message, labels the formatted time as sent, and switches between a progress
 * bar and the image depending on whether the image is still local. While the image is local only
 * the progress bar shows and taps do nothing; once it is remote the image shows and a tap opens a
 * full-screen viewer on its URL.
 */
package net.mimedor.omeglechat.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.imageviewer.StfalconImageViewer

import app.model.Message

import net.mimedor.omeglechat.R

class CustomOutcomingImageMessageViewHolder(itemView: View, payload: Any?)
    : MessageHolders.OutcomingImageMessageViewHolder<Message>(itemView, payload) {

    val progressBar: View = itemView.findViewById(R.id.progressBar)
    val imageView: ImageView = itemView.findViewById(R.id.image)
    val timeView: TextView = itemView.findViewById(R.id.messageTime)

    override fun onBind(message: Message) {
        super.onBind(message)
        timeView.text = "Sent" + " " + time.text
        // image must be non-null or the !! throws; isLocal is read once here and captured by the
        // listener, so a tap acts on the state at bind time.
        val image = message.image!!
        val isLocal = image.isLocal
        if(isLocal) {
            progressBar.visibility = View.VISIBLE
            imageView.visibility = View.GONE
        } else {
            progressBar.visibility = View.GONE
            imageView.visibility = View.VISIBLE
        }
        imageView.setOnClickListener {
            if(!isLocal) {
                showImageViewer(this, message)
            }
        }
    }

    /**
     * Gives the image loader the same payload for every message, a Pair of width 100 then height
     * 100.
     */
    override fun getPayloadForImageLoader(message: Message): Any {
        var height = 100
        var width = 100
        return Pair(width, height)
    }

    companion object {
        fun showImageViewer(holder: CustomOutcomingImageMessageViewHolder, message: Message) {
            // imageUrl must be non-null when the viewer opens; the list holds this one image only.
            StfalconImageViewer.Builder<String>(holder.itemView.context, arrayListOf(message.imageUrl!!)) { view, url ->
                holder.imageLoader.loadImage(view, url, null)
            }
                .show()
        }
    }
}
