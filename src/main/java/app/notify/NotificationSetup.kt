/*
 * Broadcast receiver that turns a notification reply into a ChatActivity launch carrying the typed
 * text.
 */
package app.notify

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.mimedor.omeglechat.ChatActivity

/**
 * Receives the reply typed into ReplyNotifier's notification and hands it, under the same
 * RemoteInput key, to the running ChatActivity, which shows it and reposts the notification.
 */
class NotificationSetup : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without RemoteInput results is ignored and starts nothing.
        val results = RemoteInput.getResultsFromIntent(intent) ?: return
        val chat = Intent(context, ChatActivity::class.java)
        // NEW_TASK is needed to start an activity from a receiver's context. SINGLE_TOP delivers
        // the intent to a ChatActivity already on top, through onNewIntent, instead of creating
        // another.
        chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("NotificationReply").build()), chat, results)
        context.startActivity(chat)
    }
}
