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
        Log.d("CUSTOM_OUTCOMING", time.toString())
        Log.d("CUSTOM_OUTCOMING", message.createdAt.time.toString())
        // Shows the raw millisecond count of createdAt, as digits like "Sent 1234567890123", not a
        // formatted time.
        timeText.text = "Sent" +" "+ message.createdAt.time.toString()
    }
}
