/*
 * Binds a system message by putting its system-message text in the row's own text view; a message
 * without a system message sets null, which leaves the view empty.
 */
package net.mimedor.omeglechat.holder

import android.view.View
import android.widget.TextView

import com.stfalcon.chatkit.messages.MessageHolders

import app.model.Message

import net.mimedor.omeglechat.R

class CustomSystemMessageViewHolder(itemView: View, payload: Any?)
    : MessageHolders.IncomingTextMessageViewHolder<Message>(itemView, payload) {

    val messageText: TextView = itemView.findViewById(R.id.message_text)

    override fun onBind(message: Message) {
        super.onBind(message)
        messageText.text = message.systemMessage?.text
    }
}
