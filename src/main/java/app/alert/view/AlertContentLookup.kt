/*
 * Finds the alert's content container view each time it is invoked.
 */
package app.alert.view

import android.view.View

internal class AlertContentLookup(private val alert: AlertView) : () -> View? {

    override fun invoke(): View? {
        return alert.findViewById(R.id.vAlertContentContainer)
    }
}
