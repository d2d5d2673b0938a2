/*
 * Wraps the alert's hide call as a Runnable task.
 */
package app.alert.view

internal class AlertHider(private val alert: AlertView) : Runnable {
    override fun run() {
        alert.hide()
    }
}
