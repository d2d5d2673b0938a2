/*
 * Banner ad callback for the IronSource SDK whose four handlers all do nothing, so loads, failures
 * and clicks are ignored.
 */
package app.chat.listeners

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener

class NoOpCallbackListener : BannerListener {
    override fun onBannerAdLoadFailed(message: IronSourceError?) {
    }

    override fun onBannerAdLoaded() {
    }

    override fun onBannerAdClicked() {
    }

    override fun onBannerAdScreenPresented() {
    }
}
