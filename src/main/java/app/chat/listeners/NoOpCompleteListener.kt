/*
 * Stateless completion callback for Void tasks that ignores the task's success or failure.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object NoOpCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }
}
