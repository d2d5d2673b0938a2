/*
 * Stateless success callback that ignores whatever result the task delivers.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener

object NoOpSuccessListener : OnSuccessListener<Any?> {
    override fun onSuccess(t: Any?) {
    }
}
