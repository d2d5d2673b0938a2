/*
 * Relays preference changes to a HomeFragment by registering in its preferenceListeners and
 * refreshing the coin count on "coin".
 */
package app.home.listener

import android.content.SharedPreferences
import android.util.Log
import net.mimedor.omeglechat.ui.home.HomeFragment

class PreferenceChangeListener(private val fragment: HomeFragment) : SharedPreferences.OnSharedPreferenceChangeListener {
    init {
        fragment.preferenceListeners.add(this)
    }
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // A null key is logged as the text "null" and matches no branch.
        Log.d("HOME_FRAGMENT", key.toString())
        when(key) {
            "coin" -> fragment.updateCoinCount(prefs)
        }
    }
}
