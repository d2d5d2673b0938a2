package net.mimedor.omeglechat.ui.settings

import app.settings.listeners.SettingsHolder
import com.suddenh4x.ratingdialog.AppRating
import com.suddenh4x.ratingdialog.preferences.MailSettings
import net.mimedor.omeglechat.HomeActivity

/**
 * One listener type serves every settings row. The index picks the action, and owner must be a
 * SettingsFragment for every valid index.
 */
class ClickListener(val index: kotlin.Int, val owner: kotlin.Any) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (this.index) {
            0 -> {
                SettingsFragment.logout(owner as SettingsFragment)
            }
            1 -> {
                SettingsFragment.showEditPasswordDialog(owner as SettingsFragment)
            }
            2 -> {
                SettingsFragment.showEditNameDialog(owner as SettingsFragment)
            }
            3 -> {
                SettingsFragment.launchImagePicker(owner as SettingsFragment)
            }
            4 -> {
                SettingsFragment.showEditGenderDialog(owner as SettingsFragment)
            }
            5 -> {
                // The host activity must be a HomeActivity; the cast throws otherwise.
                val builder = AppRating.Builder((owner as SettingsFragment)
                        .activity as HomeActivity)
                builder.setMailSettingsForFeedbackDialog(MailSettings(
                        "feedback@mail.example",
                        "ChatVine Feedback",
                        null,
                        null)
                )
                builder.showNow()
            }
            6 -> {
                // The button is disabled at once so repeated taps cannot start another deletion.
                // The fragment's onStart() turns it back on.
                SettingsHolder.deleteAccountButton.isEnabled = false
                // Google accounts re-authenticate with the stored token, while other accounts are
                // asked for their password.
                if (SettingsHolder.googleAccount != null) {
                    SettingsFragment.reauthenticate(owner as SettingsFragment)
                } else {
                    SettingsFragment.showAskPasswordDialog(owner as SettingsFragment)
                }
            }
            else -> {
                // Any index outside 0..6 throws.
                throw NullPointerException()
            }
        }
    }

}
