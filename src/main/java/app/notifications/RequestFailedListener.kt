package app.notifications

import net.mimedor.omeglechat.R

class RequestFailedListener(private val fragment: StoreFragment) : e.i.b.f.l.f {
    /**
     * The exception's details are not shown; every failure gets the same generic message.
     */
    override fun a(exception: Exception) {
        val alert = e.s.a.f.a(fragment.requireActivity())
        alert.b("Failed")
        alert.a("Something went wrong")
        alert.a(R.color.colorAccent)
        alert.b(R.drawable.ic_check_circle_white_24dp)
        alert.a()
    }

}
