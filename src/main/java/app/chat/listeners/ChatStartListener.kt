package app.chat.listeners

import net.mimedor.omeglechat.ChatActivity

class ChatStartListener<TResult>(val activity: ChatActivity) : e.i.b.f.l.e_2<Void> {

    override fun a(task: e.i.b.f.l.j_2<Void>) {
        if (task.e()) {
            // Runs only when task.e() is true; connectedUserId must be set by then or !! throws.
            activity.openVideoChat(activity.connectedUserId!!, false)
        }
    }
}
