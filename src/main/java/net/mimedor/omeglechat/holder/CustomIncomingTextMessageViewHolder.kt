/*
 * Binds an incoming text message whose body is an emoji-capable text view: the view is looked up
 * once when the holder is built, and after the base holder binds the row the message text is set
 * on it again.
 */
package net.mimedor.omeglechat.holder

import android.view.View

import app.model.Message

import com.stfalcon.chatkit.messages.MessageHolders

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView

import net.mimedor.omeglechat.R

class CustomIncomingTextMessageViewHolder(itemView: View, payload: Any?)
    : MessageHolders.IncomingTextMessageViewHolder<Message>(itemView, payload) {

    val messageText: EmojiconTextView

    init {
        messageText = itemView.findViewById(R.id.messageText)
    }

    override fun onBind(message: Message) {
        super.onBind(message)
        time.text = time.text
        messageText.setText(message.getText())
    }
}
