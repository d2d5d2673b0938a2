/*
 * Routes a click on a settings row to one SettingsFragment action, picked by a fixed index.
 * SettingsFragment gives each row its own instance with an index from 0 to 6, so the numbers here
 * must stay in step with the ones used there.
 */
package net.mimedor.omeglechat.ui.settings

import android.view.View
import app.settings.listeners.SettingsHolder
import com.suddenh4x.ratingdialog.AppRating
import com.suddenh4x.ratingdialog.preferences.MailSettings
import net.mimedor.omeglechat.HomeActivity

class ClickListener(val index: Int, val owner: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Indices 0 to 4 only forward the owning fragment to its companion helpers, which use its
        // activity for dialogs and intents.
        when (this.index) {
            0 -> {
                SettingsFragment.logout(owner)
            }
            1 -> {
                SettingsFragment.showEditPasswordDialog(owner)
            }
            2 -> {
                SettingsFragment.showEditNameDialog(owner)
            }
            3 -> {
                SettingsFragment.launchImagePicker(owner)
            }
            4 -> {
                SettingsFragment.showEditGenderDialog(owner)
            }
            5 -> {
                // The cast needs the fragment to be attached to a HomeActivity, and showNow opens
                // the rating dialog at once, with mail settings for its feedback step.
                val builder = AppRating.Builder(owner.activity as HomeActivity)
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
                // A Google account is reauthenticated with its stored token, while any other
                // account is first asked for its password.
                if (SettingsHolder.googleAccount != null) {
                    SettingsFragment.reauthenticate(owner)
                } else {
                    SettingsFragment.showAskPasswordDialog(owner)
                }
            }
            else -> {
                // Any index outside 0 to 6 throws here.
                throw NullPointerException()
            }
        }
    }

}
