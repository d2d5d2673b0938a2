// Stand-in for the Pix camera and gallery picker (com.fxn.pix), not served: the options it is given,
// and a start that asks the system's picker for an image under the options' request code, copies it
// into the cache and returns its path in the list under IMAGE_RESULTS.
package com.fxn.pix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.io.File

class Options private constructor() {
    internal var requestCode = 0
    private var count = 1
    private var frontFacing = false
    private var excludeVideos = false
    private var videoDurationLimit = 0
    private var screenOrientation = 0
    private var path = ""

    fun setRequestCode(requestCode: Int) = apply { this.requestCode = requestCode }
    /**
     * This stub stores count and the other options but never reads them, and returns at most one
     * image, where Pix lets the user pick up to count.
     */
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
    const val IMAGE_RESULTS = "image_results"

    @JvmStatic
    fun start(activity: FragmentActivity, options: Options) {
        activity.startActivityForResult(Intent(activity, PixActivity::class.java), options.requestCode)
    }
}

class PixActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        if (resultCode == RESULT_OK && picked != null) {
            val file = File(File(cacheDir, "pix").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
            contentResolver.openInputStream(picked)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            setResult(RESULT_OK, Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, arrayListOf(file.path)))
        }
        finish()
    }
}
