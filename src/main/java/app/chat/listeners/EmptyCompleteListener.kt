/*
 * Shared singleton completion callback for Void tasks; it does nothing with the result.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object EmptyCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }
}
