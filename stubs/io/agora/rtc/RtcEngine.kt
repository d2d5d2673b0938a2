// Stand-in for the Agora RTC SDK (io.agora.rtc), a camera, renderer and call server that is not
// rebuilt here: engines in this process that join the same channel hear of each other joining,
// muting their video and leaving, through their event handlers. No media flows.
package io.agora.rtc

import android.content.Context
import android.view.SurfaceView
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

object Constants {
    const val CHANNEL_PROFILE_COMMUNICATION = 0
    const val STREAM_FALLBACK_OPTION_AUDIO_ONLY = 2
}

abstract class IRtcEngineEventHandler {
    open fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}
    open fun onUserOffline(uid: Int, reason: Int) {}
    open fun onUserMuteVideo(uid: Int, muted: Boolean) {}
}

class RtcEngine private constructor(private val handler: IRtcEngineEventHandler) {
    private var channel: String? = null
    private var uid = 0

    fun setChannelProfile(profile: Int) = 0
    fun enableVideo() = 0
    fun setVideoEncoderConfiguration(configuration: VideoEncoderConfiguration) = 0
    fun setupRemoteVideo(canvas: VideoCanvas) = 0
    fun setupLocalVideo(canvas: VideoCanvas) = 0
    fun setRemoteSubscribeFallbackOption(option: Int) = 0
    fun switchCamera() = 0
    fun muteLocalAudioStream(muted: Boolean) = 0

    fun joinChannel(token: String?, channelName: String?, optionalInfo: String?, optionalUid: Int): Int {
        val others = peers(channelName)
        channel = channelName
        uid = optionalUid
        channels.getOrPut(channelName) { mutableListOf() }.add(this)
        for (other in others) {
            // The size is always 1280x720 and the delay 0, whatever the encoder setting, where the
            // SDK reports the decoded stream's real size and delay.
            other.handler.onFirstRemoteVideoDecoded(uid, 1280, 720, 0)
            handler.onFirstRemoteVideoDecoded(other.uid, 1280, 720, 0)
        }
        return 0
    }

    fun muteLocalVideoStream(muted: Boolean): Int {
        for (other in peers(channel)) other.handler.onUserMuteVideo(uid, muted)
        return 0
    }

    fun leaveChannel(): Int {
        val others = peers(channel)
        channels[channel]?.remove(this)
        channel = null
        for (other in others) other.handler.onUserOffline(uid, 0)
        return 0
    }

    private fun peers(channelName: String?) = channels[channelName].orEmpty().filter { it !== this }

    companion object {
        private val channels = mutableMapOf<String?, MutableList<RtcEngine>>()

        /**
         * Builds a new engine on every call and ignores appId, where the SDK keeps one engine per
         * process.
         */
        @JvmStatic
        fun create(context: Context, appId: String, handler: IRtcEngineEventHandler) = RtcEngine(handler)

        /** The engines here hold nothing beyond their channel, which leaveChannel gives up. */
        @JvmStatic
        fun destroy() = Unit

        @JvmStatic
        fun CreateRendererView(context: Context) = SurfaceView(context)
    }
}
