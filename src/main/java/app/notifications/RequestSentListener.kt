package app.notifications

import e.i.b.f.l.g
import net.mimedor.omeglechat.R

class RequestSentListener<TResult>(private val fragment: StoreFragment) : g<TResult> {

    override fun onSuccess(taskSnapshotResult: TResult) {
        // The result is only type-checked; the same alert is shown whatever it holds.
        taskSnapshotResult as e.i.e.t.i_2
        val alert = e.s.a.f.a(fragment.requireActivity())
        alert.b("Success")
        alert.a("Your request has been sent. You will receive coins ASAP.")
        alert.a(R.color.colorAccent)
        alert.b(R.drawable.ic_check_circle_white_24dp)
        alert.a()
    }
}
