/*
 * Detaches the alert from its parent view group when run, doing nothing if the alert or its parent
 * is missing.
 */
package app.alert.view

import android.view.ViewGroup
import android.view.ViewParent

internal class AlertDetacher(private val alert: AlertView?) : Runnable {
    override fun run() {
        if (alert != null) {
            val parent: ViewParent? = alert.parent
            if (parent is ViewGroup) {
                parent.removeView(alert)
            }
        }
    }
}
