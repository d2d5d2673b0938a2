package app.chat.listeners

import net.mimedor.omeglechat.ChatActivity

class FinishOnSuccessListener<TResult>(val activity: ChatActivity) : e.i.b.f.l.g<Any?> {

    override fun onSuccess(t: Any?) {
        // Closes the chat screen on success; the result is not read.
        activity.finish()
    }
}
