/*
 * Shows a fixed failure alert on the fragment's activity when a task fails; the exception itself
 * is never read.
 */
package app.notifications

import net.mimedor.omeglechat.R
import com.google.android.gms.tasks.OnFailureListener
import app.alert.view.Alerter

class RequestFailedListener(private val fragment: StoreFragment) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // requireActivity throws if the fragment is no longer attached when the failure arrives.
        val alert = Alerter.create(fragment.requireActivity())
        alert.setTitle("Failed")
        alert.setText("Something went wrong")
        alert.setBackgroundColorRes(R.color.colorAccent)
        alert.setIcon(R.drawable.ic_check_circle_white_24dp)
        alert.show()
    }

}
