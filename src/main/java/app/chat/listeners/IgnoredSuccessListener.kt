/*
 * Shared singleton success callback that discards the result; FcmTokenSaveListener attaches it to
 * its update.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener

object IgnoredSuccessListener : OnSuccessListener<Any?> {
    override fun onSuccess(t: Any?) {

    }
}
