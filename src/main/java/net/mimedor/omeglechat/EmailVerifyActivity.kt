/*
 * Screen with two buttons for checking the signed-in user's email: one sends a verification email,
 * the other reloads the user to see whether it is now verified. Both read the current user from
 * the FirebaseAuth instance set up in onCreate, and their results go to listener objects that are
 * given this activity.
 */
package net.mimedor.omeglechat

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.chat.listeners.EmailVerifiedListener
import app.chat.listeners.VerificationFailureListener
import app.chat.listeners.VerificationSentListener
import com.google.firebase.auth.FirebaseAuth

class EmailVerifyActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading these before then throws.
     */
    lateinit var verifyButton: Button
    lateinit var verifiedButton: Button
    lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_verify)

        auth = FirebaseAuth.getInstance()
        verifyButton = findViewById(R.id.btn_verify)
        verifiedButton = findViewById(R.id.btn_verified)

        // Click handlers are set only after auth is assigned, so they can use it.
        verifyButton.setOnClickListener { verifyEmail() }
        verifiedButton.setOnClickListener { verifyEmailVerified() }
    }

    private fun verifyEmail() {
        val activity = this
        // Throws NullPointerException when no user is signed in, so one must be before either
        // button is tapped.
        val user = auth.currentUser!!
        user.sendEmailVerification()
            .addOnSuccessListener(VerificationSentListener(activity))
            .addOnFailureListener(VerificationFailureListener(activity))
    }

    private fun verifyEmailVerified() {
        val activity = this
        val user = auth.currentUser!!
        // Reloads the signed-in user so the listener sees the current verification state
        user.reload()
            .addOnSuccessListener(EmailVerifiedListener(activity))
    }
}
