/*
 * Shows the profile-picture success message on its fragment when the task it is attached to
 * succeeds; a failure never reaches it.
 */
package app.settings.listeners

import com.google.android.gms.tasks.OnSuccessListener
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class ProfilePictureUpdateListener(val fragment: SettingsFragment) :
    OnSuccessListener<Void> {

    override fun onSuccess(voidResult: Void?) {
        SettingsFragment.showSuccessMessage(fragment, "Profile picture updated successfully.")
    }
}
