/*
 * Runs a two-person video call in an Agora channel named by the room id passed in the intent, with
 * a Firestore room document that tracks the call's status. onCreate reads the intent, loads a
 * banner ad and checks the microphone and camera permissions; the RTC engine is created only once
 * both are granted, and joinRoom waits for that engine. Engine callbacks build, mute or clear the
 * opponent's view inside the opponent_video frame. The leave button, onDestroy and the room
 * snapshot listener share the engine and the listener registration, so both are released when the
 * screen closes.
 */
package net.mimedor.omeglechat

import android.Manifest
import android.os.Bundle
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.startapp.mediation.admob.StartappAdapter

import app.chat.listeners.CoinUpdateSuccessListener
import app.chat.listeners.NoOpSuccessListener
import app.chat.listeners.VideoCallStatusListener

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration


class VideoChatActivity : AppCompatActivity() {
    private val requestCode = 22

    private var roomId: String? = null
    private var connectedUserId: String? = null
    /**
     * Holds the room document's snapshot listener from joinRoom so that onDestroy can remove it;
     * it stays null if the room was never joined.
     */
    var roomListener: ListenerRegistration? = null
    private var requested = false;

    private lateinit var rtcEngine: RtcEngine

    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var firestore: FirebaseFirestore
    private lateinit var auth: FirebaseAuth
    lateinit var currentUser: FirebaseUser

    private lateinit var audioButton: ImageButton
    private lateinit var leaveButton: ImageButton
    private lateinit var videoButton: ImageButton
    private lateinit var switchCameraButton: ImageButton
    private lateinit var userVideoWrap: RelativeLayout
    private lateinit var adView: AdView

    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

    /**
     * Throws a RuntimeException if the engine cannot be created, which stops the activity.
     * Otherwise it sets up the engine for a communication channel that sends 1280x720 video at 30
     * fps in fixed portrait.
     */
    private fun initRtcEngine() {
        try {
            rtcEngine = RtcEngine.create(baseContext, getString(R.string.agora_app_id), eventHandler)
        } catch (e: Exception) {
            Log.e("VIDEO_CHAT_ERROR", Log.getStackTraceString(e))
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
        }

        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        rtcEngine.enableVideo()
        rtcEngine.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT))
    }

    /**
     * Property initializers run when the activity is constructed, before onCreate, so this handler
     * already exists when initRtcEngine passes it to the engine. Each callback posts its view
     * change to the main thread, because views may only be touched there.
     */
    private val eventHandler = object : IRtcEngineEventHandler() {
        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            runOnUiThread { addRemoteVideo(uid) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread { clearOpponentVideo() }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            runOnUiThread { setRemoteVideoMuted(uid, muted) }
        }
    }

    /**
     * Assumes child 0 is the SurfaceView that addRemoteVideo added. When muted is true the
     * expression gives GONE, otherwise VISIBLE.
     */
    private fun setRemoteVideoMuted(uid: Int, muted: Boolean) {
        val opponentContainer = findViewById<FrameLayout>(R.id.opponent_video)
        val surfaceView = opponentContainer.getChildAt(0) as SurfaceView
        surfaceView.visibility = SurfaceView.GONE.takeIf { muted } ?: SurfaceView.VISIBLE

        // Each mute adds one more camera-off icon above the surface. An unmute removes every child
        // after index 0, so icons stacked by repeated mutes all go at once.
        if (muted) {
            val imageView = ImageView(this)
            imageView.setImageResource(R.drawable.ic_videocam_off_white_24dp)

            opponentContainer.addView(imageView)
        } else if (opponentContainer.childCount > 1) {
            opponentContainer.removeViews(1, opponentContainer.childCount - 1)
        }
    }

    private fun addRemoteVideo(uid: Int) {
        val opponent_viewContainer = findViewById<FrameLayout>(R.id.opponent_video)

        // A fresh renderer view is added for each decoded remote stream. clearOpponentVideo
        // empties the container when that user goes offline.
        val surface_View = RtcEngine.CreateRendererView(baseContext)
        opponent_viewContainer.addView(surface_View)
        rtcEngine.setupRemoteVideo(VideoCanvas(surface_View, VideoCanvas.RENDER_MODE_FIT, uid))
        rtcEngine.setRemoteSubscribeFallbackOption(io.agora.rtc.Constants.STREAM_FALLBACK_OPTION_AUDIO_ONLY)
    }

    private fun clearOpponentVideo() {
        removeVideoViews(R.id.opponent_video)
    }

    private fun removeVideoViews(viewId: Int) {
        val videoContainer = findViewById<FrameLayout>(viewId)

        videoContainer.removeAllViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_chat)

        auth = FirebaseAuth.getInstance()
        // Throws if no user is signed in, so the activity must only be started after sign-in.
        currentUser = auth.currentUser!!

        firestore = FirebaseFirestore.getInstance()
        connectedUserId = intent.getStringExtra("CONNECTED_USER_ID")
        roomId = intent.getStringExtra("ROOM_ID")
        requested = intent.getBooleanExtra("REQUESTED", false)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        audioButton = findViewById(R.id.audio_btn)
        videoButton = findViewById(R.id.video_btn)
        leaveButton = findViewById(R.id.leave_btn)
        switchCameraButton = findViewById(R.id.switch_camera_btn)
        userVideoWrap = findViewById(R.id.user_video_wrap)
        adView = findViewById(R.id.adView)

        audioButton.visibility = View.GONE
        videoButton.visibility = View.GONE

        val extras = StartappAdapter.Extras.Builder()
            .setAdTag("bannerTagFromAdRequest")
            .enable3DBanner()
            .setMinCPM(0.01)
            .toBundle()

        val adRequest = AdRequest.Builder()
            .addCustomEventExtrasBundle(StartappAdapter::class.java, extras)
            .build()

        adView.loadAd(adRequest)

        // Only when both permissions are already granted is the engine created here. If either is
        // missing, both are requested and onRequestPermissionsResult takes over.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                initRtcEngine()
            } else {
                ActivityCompat.requestPermissions(this, permissions, requestCode)
            }
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode)
        }

        leaveButton.setOnClickListener {
            // Throws if the intent had no ROOM_ID. Setting status to ENDED lets the other side's
            // room listener see that the call is over.
            firestore.collection("VideoChatRooms").document(roomId!!)
                .update(hashMapOf("status" to "ENDED"))
                .addOnSuccessListener(NoOpSuccessListener)

            // The channel is left and both video containers are cleared before finish(). onDestroy
            // then leaves again and releases the engine.
            rtcEngine.leaveChannel()
            removeVideoViews(R.id.user_video)
            removeVideoViews(R.id.opponent_video)
            audioButton.visibility = View.GONE
            videoButton.visibility = View.GONE
            leaveButton.visibility = View.GONE
            finish()
        }

        switchCameraButton.setOnClickListener {
            rtcEngine.switchCamera()
        }

        audioButton.setOnClickListener {
            toggleMic(it)
        }

        videoButton.setOnClickListener {
            toggleVideo(it)
        }

        Toast.makeText(this, connectedUserId, Toast.LENGTH_SHORT).show()
        // The side whose own uid matches CONNECTED_USER_ID joins with uid 1 and the other side
        // with uid 0. joinRoom returns at once if permissions are still pending.
        if (connectedUserId == auth.uid) {
            joinRoom(1)
        } else {
            joinRoom(0)
        }

        if (requested) {
            val myEmail = auth.currentUser!!.email
            // Take 10 coins off the stored balance, never going below zero
            var updateCoin = sharedPreferences.getInt("coin", 0)
            updateCoin -= 10
            // For example, a stored 7 becomes -3 and is then raised to 0. The floored value is
            // handed to CoinUpdateSuccessListener, which receives the matching Users query.
            if (updateCoin < 0) {
                updateCoin = 0;
            }
            firestore.collection("Users").whereEqualTo("email", myEmail).get()
                .addOnSuccessListener(CoinUpdateSuccessListener(updateCoin))
        }
    }

    private fun joinRoom(myUid: Int) {
        if (!::rtcEngine.isInitialized) return // joined once the permissions are granted
        // The listener is registered before the channel is joined, so status changes on the room
        // document are seen for the whole call.
        roomListener =
            firestore.collection("VideoChatRooms").document(roomId!!).addSnapshotListener(VideoCallStatusListener(this))

        rtcEngine.joinChannel(null, roomId, "Extra Optional Data", myUid)

        val userVideoContainer = findViewById<FrameLayout>(R.id.user_video)
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        // Places the local preview surface above the remote one, because both are SurfaceViews
        // that would otherwise overlap in an undefined order.
        surfaceView.setZOrderMediaOverlay(true)
        userVideoContainer.addView(surfaceView)
        rtcEngine.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, 0))

        // The call controls become visible only here, after a successful join, since onCreate
        // hides the audio and video buttons.
        audioButton.visibility = View.VISIBLE
        videoButton.visibility = View.VISIBLE
        leaveButton.visibility = View.VISIBLE
    }

    private fun toggleVideo(it: View) {
        val button = it as ImageButton
        // The button's selected state is the mute flag. Selected hides the local container and its
        // surface, drops the overlay z-order and mutes the outgoing video. Unselected undoes all
        // three.
        if (button.isSelected) {
            button.isSelected = false
            button.setImageResource(R.drawable.ic_videocam_off_white_24dp)
        } else {
            button.isSelected = true
            button.setImageResource(R.drawable.ic_videocam_white_24dp)
        }

        val userVideoContainer = findViewById<FrameLayout>(R.id.user_video)

        userVideoContainer.visibility = View.GONE.takeIf { button.isSelected } ?: View.VISIBLE
        (userVideoContainer.getChildAt(0) as SurfaceView).apply {
            setZOrderMediaOverlay(!button.isSelected)
            visibility = SurfaceView.GONE.takeIf { button.isSelected } ?: SurfaceView.VISIBLE
        }

        rtcEngine.muteLocalVideoStream(button.isSelected)
    }

    private fun toggleMic(it: View) {
        val button = it as ImageButton
        // As with video, selected means the outgoing audio is muted. The state flips on every tap,
        // starting from unselected.
        if (button.isSelected) {
            button.isSelected = false
            button.setImageResource(R.drawable.ic_mic_off_white_24dp)
        } else {
            button.isSelected = true
            button.setImageResource(R.drawable.ic_mic_white_24dp)
        }

        rtcEngine.muteLocalAudioStream(button.isSelected)
    }

    override fun onDestroy() {
        super.onDestroy()
        roomListener?.remove()
        // However the screen closes, the channel is left and the engine released
        if (::rtcEngine.isInitialized) {
            rtcEngine.leaveChannel()
            // The static destroy releases the engine that was created in initRtcEngine.
            RtcEngine.destroy()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The parameter shadows the field, so this.requestCode names the code that was sent with
        // the request.
        if (requestCode == this.requestCode) {
            // An interrupted request answers with no results
            val permissionsGranted = grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED

            // The room is joined only when both grants are present. The same uid rule as in
            // onCreate applies.
            initRtcEngine()
            if (permissionsGranted) joinRoom(if (connectedUserId == auth.uid) 1 else 0)
        }
    }
}
