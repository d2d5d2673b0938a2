/*
 * Closes the given ChatActivity as soon as the task it is attached to succeeds.
 */
package app.chat.listeners

import net.mimedor.omeglechat.ChatActivity
import com.google.android.gms.tasks.OnSuccessListener

class FinishOnSuccessListener(val activity: ChatActivity) : OnSuccessListener<Any?> {

    override fun onSuccess(t: Any?) {
        activity.finish()
    }
}
