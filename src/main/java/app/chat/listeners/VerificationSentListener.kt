/*
 * Once the attached task succeeds, confirms that a verification email went out. It does this with
 * an Alerter banner on EmailVerifyActivity, using the accent background and a check icon.
 */
package app.chat.listeners

import net.mimedor.omeglechat.EmailVerifyActivity
import net.mimedor.omeglechat.R
import com.google.android.gms.tasks.OnSuccessListener
import app.alert.view.Alerter

class VerificationSentListener(val activity: EmailVerifyActivity) : OnSuccessListener<Any?> {
    override fun onSuccess(t: Any?) {
        val builder = Alerter.create(activity)
        builder.setTitle("Success")
        builder.setText("Verification email has been sent your email address")
        builder.setBackgroundColorRes(R.color.colorAccent)
        builder.setIcon(R.drawable.ic_check_circle_white_24dp)
        builder.show()
    }
}
