// Part of the Agora RTC stand-in (see ../RtcEngine.kt): where a video is drawn and how it is encoded.
package io.agora.rtc.video

import android.view.SurfaceView

/**
 * Drops its arguments, where the SDK's canvas keeps view, renderMode and uid.
 */
class VideoCanvas(view: SurfaceView, renderMode: Int, uid: Int) {
    companion object {
        const val RENDER_MODE_FIT = 2
    }
}

class VideoEncoderConfiguration(dimensions: Pair<Int, Int>, frameRate: FRAME_RATE, bitrate: Int, orientationMode: ORIENTATION_MODE) {
    enum class FRAME_RATE { FRAME_RATE_FPS_30 }
    enum class ORIENTATION_MODE { ORIENTATION_MODE_FIXED_PORTRAIT }

    companion object {
        @JvmField val VD_1280x720 = 1280 to 720
        const val STANDARD_BITRATE = 0
    }
}
