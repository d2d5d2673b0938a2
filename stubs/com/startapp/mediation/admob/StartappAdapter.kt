// Stand-in for the Start.io adapter for AdMob (com.startapp.mediation.admob), part of an ad service
// that is not rebuilt here: the extras it reads from an ad request.
package com.startapp.mediation.admob

import android.os.Bundle

class StartappAdapter {
    enum class Size { SIZE150X150, SIZE100X100 }

    class Extras {
        class Builder {
            private val bundle = Bundle()

            fun setAdTag(tag: String) = apply { bundle.putString("adTag", tag) }
            fun enable3DBanner() = apply { bundle.putBoolean("3dBanner", true) }
            fun setMinCPM(cpm: Double) = apply { bundle.putDouble("minCPM", cpm) }
            fun setNativeImageSize(size: Size) = apply { bundle.putString("nativeImageSize", size.name) }
            fun setNativeSecondaryImageSize(size: Size) = apply { bundle.putString("nativeSecondaryImageSize", size.name) }
            fun toBundle() = bundle
        }
    }
}
