// Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk), an ad service that is not
// rebuilt here: banners stay empty and no rewarded video is ever available unless a test offers one.
package com.ironsource.mediationsdk

import android.app.Activity
import android.widget.FrameLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

class ISBannerSize private constructor() {
    companion object {
        @JvmField
        val BANNER = ISBannerSize()
    }
}

class IronSourceBannerLayout internal constructor(activity: Activity) : FrameLayout(activity) {
    internal var bannerListener: BannerListener? = null

    fun setBannerListener(listener: BannerListener) {
        bannerListener = listener
    }
}

object IronSource {
    private var rewardedVideoListener: RewardedVideoListener? = null
    private var offered: Placement? = null

    @JvmStatic fun init(activity: Activity, appKey: String) {}
    @JvmStatic fun setAdaptersDebug(enabled: Boolean) {}
    @JvmStatic fun onResume(activity: Activity) {}
    @JvmStatic fun onPause(activity: Activity) {}
    @JvmStatic fun createBanner(activity: Activity, size: ISBannerSize) = IronSourceBannerLayout(activity)
    @JvmStatic fun loadBanner(banner: IronSourceBannerLayout, placementName: String) {
        banner.bannerListener?.onBannerAdLoadFailed(IronSourceError(508))
    }

    @JvmStatic fun setRewardedVideoListener(listener: RewardedVideoListener) {
        rewardedVideoListener = listener
        listener.onRewardedVideoAvailabilityChanged(offered != null)
    }

    @JvmStatic fun showRewardedVideo() {
        val listener = rewardedVideoListener ?: return
        val placement = offered
        if (placement == null) {
            listener.onRewardedVideoAdShowFailed(IronSourceError(509))
            return
        }
        offered = null
        // Opened, rewarded and closed fire back to back within this call, and started and ended
        // never fire, where the real SDK plays a video between them.
        listener.onRewardedVideoAdOpened()
        listener.onRewardedVideoAdRewarded(placement)
        listener.onRewardedVideoAdClosed()
        listener.onRewardedVideoAvailabilityChanged(false)
    }

    /** Makes a rewarded video available (tests only). */
    @JvmStatic fun offerRewardedVideo(placement: Placement) {
        offered = placement
        rewardedVideoListener?.onRewardedVideoAvailabilityChanged(true)
    }
}
