package app.settings.listeners

import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class CompletionToastListener(val parent: UserDataDeletedListener) : OnCompleteListener<Void> {

    override fun onComplete(it: Task<Void>) {
        // When it.isSuccessful is false the user stays signed in and only sees this toast.
        if (it.isSuccessful) {
            SettingsFragment.logout(parent.owner.fragment)
        } else {
            Toast.makeText(parent.owner.fragment.requireActivity(), "Something went wrong. Try again later", Toast.LENGTH_SHORT).show()
        }
    }
}
