package app.settings.listeners

import e.i.b.f.l.g
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class ProfilePictureUpdateListener<TResult>(val fragment: SettingsFragment) :
    g<Void> {

    /**
     * Only the success path shows a message; this class handles no failure.
     */
    override fun onSuccess(voidResult: Void?) {
        SettingsFragment.showSuccessMessage(fragment, "Profile picture updated successfully.")
    }
}
