/*
 * Completes a gender save: the fragment and the new gender come from the owning
 * GenderQueryListener, and on success the value is cached in the fragment's preferences under
 * "gender", a success banner is shown and the dialog is dismissed.
 */
package app.chat.dialogs

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.alert.view.Alerter
import net.mimedor.omeglechat.R

internal class GenderSaveListener(private val owner: GenderQueryListener) : OnCompleteListener<Void> {


    override fun onComplete(task: Task<Void>) {

        val gender = owner.gender
        // OnCompleteListener also runs on failure. Only when task.isSuccessful holds is the gender cached,
        // the button re-enabled and the dialog closed.
        if (task.isSuccessful) {
            val sharedPreferences = owner.fragment.mSharedPreferences
            val editor = sharedPreferences.edit()
            editor.putString("gender", gender)
            editor.apply()
            editor.commit()
            owner.fragment.updateBtn.isEnabled = true
            // requireActivity throws IllegalStateException if the fragment was detached before the
            // write finished.
            val alert = Alerter.create(owner.fragment.requireActivity())
            alert.setTitle("Success")
            alert.setText("Successfully updated the gender.")
            alert.setBackgroundColorRes(R.color.colorAccent)
            alert.setIcon(R.drawable.ic_check_circle_white_24dp)
            alert.show()


            owner.fragment.dismiss()

        }
    }


}
