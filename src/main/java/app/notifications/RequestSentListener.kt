/*
 * Shows a fixed success alert once a document reference comes back from a write, telling the user
 * that coins will follow.
 */
package app.notifications

import com.google.android.gms.tasks.OnSuccessListener
import net.mimedor.omeglechat.R
import com.google.firebase.firestore.DocumentReference
import app.alert.view.Alerter

class RequestSentListener(private val fragment: StoreFragment) : OnSuccessListener<DocumentReference> {

    override fun onSuccess(result: DocumentReference) {
        // The same alert is shown whatever the result holds.
        val alert = Alerter.create(fragment.requireActivity())
        alert.setTitle("Success")
        alert.setText("Your request has been sent. You will receive coins ASAP.")
        alert.setBackgroundColorRes(R.color.colorAccent)
        alert.setIcon(R.drawable.ic_check_circle_white_24dp)
        alert.show()
    }
}
