package app.chat.listeners

import android.widget.Toast
import net.mimedor.omeglechat.EmailVerifyActivity

class VerificationFailureListener(val activity: EmailVerifyActivity) : e.i.b.f.l.f {
    override fun a(e: Exception) {
        // A generic message; the exception's details are never shown.
        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
    }
}
