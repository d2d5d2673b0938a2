package app.chat.listeners

import net.mimedor.omeglechat.EmailVerifyActivity
import net.mimedor.omeglechat.R

class VerificationSentListener<TResult>(val activity: EmailVerifyActivity) : e.i.b.f.l.g<Any?> {
    override fun onSuccess(t: Any?) {
        // Shown on success only; nothing from the result is read.
        val builder = e.s.a.f.a(activity)
        builder.b("Success")
        builder.a("Verification email has been sent your email address")
        builder.a(R.color.colorAccent)
        builder.b(R.drawable.ic_check_circle_white_24dp)
        builder.a()
    }
}
