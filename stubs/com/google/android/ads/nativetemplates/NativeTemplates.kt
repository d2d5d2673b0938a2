// Stand-in for Google's native-ad templates (com.google.android.ads.nativetemplates), part of an ad
// service that is not rebuilt here: the view that would show a native ad, and its style.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd

class NativeTemplateStyle private constructor(val mainBackgroundColor: ColorDrawable?) {
    class Builder {
        private var background: ColorDrawable? = null

        fun withMainBackgroundColor(color: ColorDrawable) = apply { background = color }
        fun build() = NativeTemplateStyle(background)
    }
}

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setStyles(styles: NativeTemplateStyle) {
        background = styles.mainBackgroundColor
    }

    /**
     * Shows nothing, whereas the library's template fills its views from the ad.
     */
    fun setNativeAd(ad: UnifiedNativeAd) {}
}
