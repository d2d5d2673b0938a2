/*
 * Binds a sent text message and copies the send time, which the base holder has already formatted
 * into its time view, into a separate time view labelled as sent.
 */
package net.mimedor.omeglechat.holder

import android.util.Log
import android.view.View
import android.widget.TextView

import com.stfalcon.chatkit.messages.MessageHolders

import app.model.Message

import net.mimedor.omeglechat.R

class CustomOutcomingTextMessageViewHolder(itemView: View, payload: Any?)
    : MessageHolders.OutcomingTextMessageViewHolder<Message>(itemView, payload) {

    val timeText: TextView

    init {
        timeText = itemView.findViewById(R.id.messageTime)
    }

    override fun onBind(message: Message) {
        super.onBind(message)
        // Logs the base time view and the message's createdAt time under one tag on every bind.
        Log.d("CUSTOM_OUTCOMING", time.toString())
        Log.d("CUSTOM_OUTCOMING", message.createdAt.time.toString())
        // Shows the time that super.onBind formatted, as "Sent 14:05".
        timeText.text = "Sent" +" "+ time.text
    }
}
