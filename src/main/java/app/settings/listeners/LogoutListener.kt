/*
 * After a successful sign-out task, opens LoginActivity and finishes the activity hosting the
 * settings fragment; a failed task does nothing.
 */
package app.settings.listeners

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import net.mimedor.omeglechat.LoginActivity
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class LogoutListener(val fragment: SettingsFragment) :
    OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            val intent = Intent(fragment.context, LoginActivity::class.java).apply {
                // CLEAR_TOP removes activities above an existing LoginActivity in the task.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        }
    }

}
