package app.settings.listeners

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class ProfilePictureUriListener(val fragment: SettingsFragment) :
    OnCompleteListener<Uri> {

    override fun onComplete(task: Task<Uri>) {
        // When task.isSuccessful is false the picture is left as it was, with no message.
        if (task.isSuccessful) {
            SettingsFragment.updateProfilePicture(fragment, task.result.toString())
        }
    }
}
