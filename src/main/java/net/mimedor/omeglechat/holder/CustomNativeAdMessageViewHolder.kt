/*
 * Fills a chat-list row with a native ad. Each bind starts a new ad request, and the message
 * content is used only by the base bind. When an ad arrives, the row's template view gets a white
 * main background and the ad is handed to it. The request carries a mediation extras bundle, so
 * the adapter receives the ad tag, minimum CPM and image sizes.
 */
package net.mimedor.omeglechat.holder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.startapp.mediation.admob.StartappAdapter
import com.stfalcon.chatkit.messages.MessageHolders

import app.model.Message

import net.mimedor.omeglechat.R

class CustomNativeAdMessageViewHolder(itemView: View, payload: Any?)
    : MessageHolders.IncomingTextMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message) {
        super.onBind(message)


        // The extras are built on every bind and attached to the request below, keyed by the
        // adapter class, which is how mediation routes them to that adapter.
        val extras =
            StartappAdapter.Extras.Builder()
                .setAdTag("nativeTagFromAdRequest").setMinCPM(0.01)
                .setNativeImageSize(StartappAdapter.Size.SIZE150X150)
                .setNativeSecondaryImageSize(StartappAdapter.Size.SIZE100X100).toBundle()

        val context = itemView.context
        // Loading is asynchronous: the callback runs only when an ad is loaded, and it finds the
        // template through itemView at that moment.
        val adLoader = AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            .forUnifiedNativeAd { unifiedNativeAd ->
                var colorDrawable = ColorDrawable(Color.WHITE )
                var styles = NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build()

                var template = itemView.findViewById<TemplateView>(R.id.native_ad)
                template.setStyles(styles)

                template.setNativeAd(unifiedNativeAd);

            }
            .build()

        adLoader.loadAd(
            AdRequest.Builder()
                .addCustomEventExtrasBundle(StartappAdapter::class.java, extras)
                .build()
        )
    }
}
