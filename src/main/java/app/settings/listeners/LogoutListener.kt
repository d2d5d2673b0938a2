package app.settings.listeners

import android.content.Intent
import e.i.b.f.l.e_2
import e.i.b.f.l.j_2
import net.mimedor.omeglechat.LoginActivity
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class LogoutListener<TResult>(val fragment: SettingsFragment) :
    e_2<Void> {

    override fun a(task: j_2<Void>) {
        if (task.e()) {
            val intent = Intent(fragment.context, LoginActivity::class.java).apply {
                // If LoginActivity is already in the task, CLEAR_TOP closes the activities above
                // it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            fragment.startActivity(intent)
            // Finishing the host activity keeps Back from returning to settings.
            fragment.requireActivity().finish()
        }
    }

}
