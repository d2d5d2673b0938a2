/*
 * Copies changes to the coin preference into the fragment's coin text, and logs the key of every
 * change.
 */
package app.notifications

import android.content.SharedPreferences
import android.util.Log

class CoinPreferenceListener(private val fragment: StoreFragment) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Log.d("STORE_FRAGMENT", key.toString())
        if (key == "coin") {
            // Reads the stored Int; a missing entry shows as 0.
            val coins = sharedPreferences!!.getInt("coin", 0)
            fragment.setCoinText(coins.toString())
        }
    }

}
