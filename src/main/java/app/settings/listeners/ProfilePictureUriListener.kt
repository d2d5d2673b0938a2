package app.settings.listeners

import android.net.Uri
import e.i.b.f.l.e_2
import e.i.b.f.l.j_2
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class ProfilePictureUriListener<TResult>(val fragment: SettingsFragment) :
    e_2<Uri> {

    override fun a(task: j_2<Uri>) {
        // When task.e() is false the picture is left as it was, with no message.
        if (task.e()) {
            SettingsFragment.updateProfilePicture(fragment, task.b().toString())
        }
    }
}
