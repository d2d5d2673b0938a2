package net.mimedor.omeglechat

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.chat.listeners.EmailVerifiedListener
import app.chat.listeners.VerificationFailureListener
import app.chat.listeners.VerificationSentListener
import com.google.firebase.auth.FirebaseAuth
import e.f.a.a.c.b
import e.i.e.m.h0.a.l0
import e.i.e.m.h0.a.m1
import e.i.e.m.v0

class EmailVerifyActivity : AppCompatActivity() {

    lateinit var verifyButton: Button
    lateinit var verifiedButton: Button
    lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_verify)

        auth = FirebaseAuth.getInstance()
        verifyButton = findViewById(R.id.btn_verify)
        verifiedButton = findViewById(R.id.btn_verified)

        verifyButton.setOnClickListener { verifyEmail() }
        verifiedButton.setOnClickListener { verifyEmailVerified() }
    }

    private fun verifyEmail() {
        val activity = this
        // Throws NullPointerException when auth.f is null, so it must be set before either button
        // is tapped.
        val user = auth.f!!
        FirebaseAuth.getInstance(user.p()).a(user, false)
            .b(v0(user))
            .a(VerificationSentListener(activity))
            .a(VerificationFailureListener(activity))
    }

    private fun verifyEmailVerified() {
        val activity = this
        val user = auth.f!!
        val userAuth = FirebaseAuth.getInstance(user.p())
        val callback = userAuth.d()
        b.b(user)
        val client = userAuth.e_4
        val app = userAuth.a
        // Builds the request for the signed-in user and hands it to the auth client
        val request: m1 = l0()
        request.a(app)
        request.a(user)
        // Casting to Any selects a different overload of a than the next call, so both lines are
        // needed.
        request.a(callback as Any)
        request.a(callback)
        client.a(client.a(request), request)
            .a(EmailVerifiedListener(activity))
    }
}
