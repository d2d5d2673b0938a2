// Stand-in for the Pix camera and gallery picker (com.fxn.pix), not served: the options it is given,
// and a start that asks the system's picker for images under the options' request code.
package com.fxn.pix

import android.content.Intent
import androidx.fragment.app.FragmentActivity

class Options private constructor() {
    internal var requestCode = 0
    private var count = 1
    private var frontFacing = false
    private var excludeVideos = false
    private var videoDurationLimit = 0
    private var screenOrientation = 0
    private var path = ""

    fun setRequestCode(requestCode: Int) = apply { this.requestCode = requestCode }
    fun setCount(count: Int) = apply { this.count = count }
    fun setFrontfacing(frontFacing: Boolean) = apply { this.frontFacing = frontFacing }
    fun setExcludeVideos(excludeVideos: Boolean) = apply { this.excludeVideos = excludeVideos }
    fun setVideoDurationLimitinSeconds(seconds: Int) = apply { videoDurationLimit = seconds }
    fun setScreenOrientation(orientation: Int) = apply { screenOrientation = orientation }
    fun setPath(path: String) = apply { this.path = path }

    companion object {
        @JvmStatic
        fun init() = Options()
    }
}

object Pix {
    @JvmStatic
    fun start(activity: FragmentActivity, options: Options) {
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), options.requestCode)
    }
}
