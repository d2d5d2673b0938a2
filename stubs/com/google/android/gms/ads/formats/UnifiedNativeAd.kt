// Part of the Google Mobile Ads stand-in (see ../Ads.kt).
package com.google.android.gms.ads.formats

abstract class UnifiedNativeAd {
    fun interface OnUnifiedNativeAdLoadedListener {
        fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd)
    }
}
