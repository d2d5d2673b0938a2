/*
 * Stateless success callback whose handler leaves the task result unused.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener

object SilentSuccessListener : OnSuccessListener<Any?> {
    override fun onSuccess(t: Any?) {
    }
}
