package app.chat.listeners

import net.mimedor.omeglechat.ChatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ChatStartListener(val activity: ChatActivity) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            // Runs only when task.isSuccessful is true; connectedUserId must be set by then or !! throws.
            activity.openVideoChat(activity.connectedUserId!!, false)
        }
    }
}
