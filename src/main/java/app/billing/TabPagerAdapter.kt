/*
 * Supplies the pager's page fragments, building a new one for each position FragmentPagerAdapter
 * requests.
 */
package app.billing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList
import app.notifications.NotificationsFragment
import app.notifications.StoreFragment
import net.mimedor.omeglechat.ui.home.HomeFragment
import net.mimedor.omeglechat.ui.settings.SettingsFragment

// 1: only the current fragment is resumed
class TabPagerAdapter(supportFragmentManager: FragmentManager): FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Page count equals the size of this list, so callers must fill it before pages appear; left
     * empty, the pager shows no pages.
     */
    var titles = ArrayList<String>()

    override fun getCount(): Int = titles.size

    // Page order follows HomeActivity's tab handler: home, store, notifications, settings.
    override fun getItem(position: Int): Fragment = when (position) {
        // Every position from 3 upward falls to SettingsFragment, so titles beyond four repeat
        // settings pages.
        0 -> HomeFragment()
        1 -> StoreFragment()
        2 -> NotificationsFragment()
        else -> SettingsFragment()
    }

}
