/*
 * Runs after a report is saved. It first closes the ChatActivity's report dialog, then shows an
 * Alerter confirmation banner with the accent color and a check icon.
 */
package app.chat.listeners

import net.mimedor.omeglechat.ChatActivity
import net.mimedor.omeglechat.R
import com.google.android.gms.tasks.OnSuccessListener
import app.alert.view.Alerter

class ReportSuccessListener(val activity: ChatActivity) : OnSuccessListener<Any?> {

    override fun onSuccess(t: Any?) {
        activity.hideReportDialog()
        val builder = Alerter.create(activity)
        builder.setTitle("Success")
        builder.setText("Successfully reported the user.")
        builder.setBackgroundColorRes(R.color.colorAccent)
        builder.setIcon(R.drawable.ic_check_circle_white_24dp)
        builder.show()
    }
}
