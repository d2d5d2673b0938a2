/*
 * Removes the alert from its parent layout and then notifies its hide listener, logging instead of
 * throwing if either step fails.
 */
package app.alert.view

import android.util.Log
import android.view.ViewGroup

internal class AlertRemover(private val alert: AlertView) : Runnable {

    override fun run() {
        try {
            if (alert.parent != null) try {
                (alert.parent as ViewGroup).removeView(alert)
                // The listener fires only after a successful removal.
                alert.onHideListener?.onHide()
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, "Cannot remove from parent layout")
            }
        } catch (e: Exception) {
            Log.e(AlertRemover::class.java.simpleName, Log.getStackTraceString(e))
        }
    }
}
