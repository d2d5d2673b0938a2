package app.chat.listeners

import net.mimedor.omeglechat.ChatActivity
import net.mimedor.omeglechat.R

class ReportSuccessListener<TResult>(val activity: ChatActivity) : e.i.b.f.l.g<Any?> {

    override fun onSuccess(t: Any?) {
        val result = t as e.i.e.t.i_2
        // The report dialog is hidden before the success notice is built and shown.
        activity.hideReportDialog()
        val builder = e.s.a.f.a(activity)
        builder.b("Success")
        builder.a("Successfully reported the user.")
        builder.a(R.color.colorAccent)
        builder.b(R.drawable.ic_check_circle_white_24dp)
        builder.a()
    }
}
