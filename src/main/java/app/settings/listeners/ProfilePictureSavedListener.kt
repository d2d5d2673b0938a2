/*
 * Once UserUpdateListener's document update succeeds, shows the profile-picture success message on
 * that listener's fragment, whatever fields the update held.
 */
package app.settings.listeners

import com.google.android.gms.tasks.OnSuccessListener
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class ProfilePictureSavedListener(val parent: UserUpdateListener) : OnSuccessListener<Void> {

    override fun onSuccess(it: Void?) {
        SettingsFragment.showSuccessMessage(parent.fragment, "Profile picture updated successfully.")
    }

}
