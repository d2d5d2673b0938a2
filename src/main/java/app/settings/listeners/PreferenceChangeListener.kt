package app.settings.listeners

import android.content.SharedPreferences
import android.util.Log
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class PreferenceChangeListener(
        val fragment: SettingsFragment
) : SharedPreferences.OnSharedPreferenceChangeListener {
    init {
        // one listener at a time for a fragment: a new one replaces the one registered before
        fragment.preferenceListeners.forEach(SettingsHolder.sharedPreferences::unregisterOnSharedPreferenceChangeListener)
        fragment.preferenceListeners.clear()
        fragment.preferenceListeners.add(this)
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences, key: String?) {
        // A null key, as when the preferences are cleared, only reaches updateGenderLabel, which
        // ignores it.
        Log.d("SETTINGS_FRAGMENT", key.toString())
        // Runs for every changed key, not only gender-related ones.
        SettingsFragment.updateGenderLabel(fragment, sharedPreferences, key)

        if (key == "profilePicture") {
            // A removed key yields null, which is passed on to loadAvatar.
            val uri = sharedPreferences.getString(key, null)
            fragment.loadAvatar(uri)
        }

        if (key == "firstName" || key == "lastName") {
            // Both names are reread so a change to either one redraws the full name; either may be
            // null.
            val firstName = sharedPreferences.getString("firstName", null)
            val lastName = sharedPreferences.getString("lastName", null)
            fragment.showName(firstName, lastName)
        }
    }
}
