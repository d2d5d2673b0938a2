/*
 * Failure callback for Play services tasks that discards every exception.
 */
package app.home.listener

import com.google.android.gms.tasks.OnFailureListener

object IgnoreFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Ignore exceptions
    }
}
