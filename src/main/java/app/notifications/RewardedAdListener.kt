package app.notifications

import android.widget.Button
import android.widget.Toast
import e.l.d.b2.c
import e.l.d.c2.l_2
import e.l.d.d2.q_2
import net.mimedor.omeglechat.R

class RewardedAdListener(private val fragment: StoreFragment, private val adButton: Button) : q_2 {
    override fun onRewardedVideoAdOpened() {
    }

    override fun onRewardedVideoAdClosed() {
    }

    override fun b(placement: l_2?) {
    }

    /**
     * A null error shows the text "null".
     */
    override fun a(error: c?) {
        Toast.makeText(fragment.requireActivity(), error?.a.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun a(placement: l_2?) {
        // A null placement grants nothing.
        if (placement != null) {
            // The reward and button changes are posted with runOnUiThread, so callbacks from any
            // thread touch views on the UI thread.
            fragment.requireActivity().runOnUiThread(Runnable {
                StoreFragment.grantReward(fragment, placement.e_4)
            })
        }
    }

    override fun a() {
    }

    override fun b() {
    }

    /**
     * This toggles the button's enabled state and its drawable together, so the two always match.
     */
    override fun a(available: Boolean) {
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
