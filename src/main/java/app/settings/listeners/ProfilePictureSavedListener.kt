package app.settings.listeners

import e.i.b.f.l.g
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class ProfilePictureSavedListener<TResult>(val parent: UserUpdateListener<*>) : g<Void> {

    override fun onSuccess(it: Void?) {
        // The message uses the fragment held by the parent UserUpdateListener.
        SettingsFragment.showSuccessMessage(parent.fragment, "Profile picture updated successfully.")
    }

}
