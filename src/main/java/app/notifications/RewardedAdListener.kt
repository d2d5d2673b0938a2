/*
 * Ties the rewarded video SDK to the store screen. When availability changes, the ad button is
 * enabled or disabled and its background is swapped to match. A granted reward adds the
 * placement's coin amount through the fragment, and a failed show pops a toast with the error
 * code. The other callbacks do nothing.
 */
package app.notifications

import android.widget.Button
import android.widget.Toast
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import net.mimedor.omeglechat.R

class RewardedAdListener(private val fragment: StoreFragment, private val adButton: Button) : RewardedVideoListener {
    override fun onRewardedVideoAdOpened() {
    }

    override fun onRewardedVideoAdClosed() {
    }

    override fun onRewardedVideoAdClicked(placement: Placement?) {
    }

    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
        // A null error makes the toast show the text null.
        Toast.makeText(fragment.requireActivity(), error?.errorCode.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        if (placement != null) {
            // The coin update and the button changes go through runOnUiThread, so they run on the
            // main thread. A null placement grants nothing.
            fragment.requireActivity().runOnUiThread(Runnable {
                fragment.addCoins(placement.rewardAmount)
            })
        }
    }

    override fun onRewardedVideoAdStarted() {
    }

    override fun onRewardedVideoAdEnded() {
    }

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        fragment.requireActivity().runOnUiThread(Runnable {
            if (available) {
                adButton.isEnabled = true
                adButton.background = fragment.resources.getDrawable(R.drawable.store_rounded_ad_button)
            } else {
                adButton.isEnabled = false
                adButton.background = fragment.resources.getDrawable(R.drawable.store_rounded_ad_button_disabled)
            }
        })
    }

}
