/*
 * Runs a one-to-one chat screen on Firestore. onCreate reads the room id and the peer id from the
 * intent and listens to three things: the room's Messages subcollection, the room document, and
 * the VideoChatRooms document with the same id. Typed text, notification replies and uploaded
 * media are shown locally at once and then written by storeMessage, and the messages listener adds
 * only entries from the other user. The room document holds the two participants' ids and their
 * typing flags, which sendTypingStatus writes and the room listener reads. Setting "active" to
 * false in onDestroy makes the peer's room listener open the end dialog, and dialogs are fragments
 * found again by their tags.
 */
package net.mimedor.omeglechat

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.chat.listeners.FinishOnSuccessListener
import app.chat.listeners.InvitationStatusListener
import app.chat.listeners.NoOpCallbackListener
import app.chat.listeners.RingingDialogListener
import app.chat.listeners.UserCoinSuccessListener
import app.chat.dialogs.EndChatBottomSheet
import app.chat.dialogs.EndChatPromptSheet
import app.chat.dialogs.MediaTypeBottomSheet
import app.chat.dialogs.ReportDialog
import app.model.Message
import app.model.User
import app.notify.NotificationHolder
import app.notify.ReplyNotifier
import com.fxn.pix.Options
import com.fxn.pix.Pix
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import app.media.data.MiMedia
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.messages.MessagesListAdapter
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import java.sql.Timestamp
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern
import net.mimedor.omeglechat.holder.CustomIncomingImageMessageViewHolder
import net.mimedor.omeglechat.holder.CustomIncomingVideoMessageViewHolder
import net.mimedor.omeglechat.holder.CustomNativeAdMessageViewHolder
import net.mimedor.omeglechat.holder.CustomOutcomingImageMessageViewHolder
import net.mimedor.omeglechat.holder.CustomOutcomingVideoMessageViewHolder
import net.mimedor.omeglechat.holder.CustomSystemMessageViewHolder
import id.zelory.compressor.Compressor

class ChatActivity : AppCompatActivity(), MessageInput.InputListener, MessageInput.AttachmentsListener,
    MessageInput.TypingListener, MessageInput.ActionClickListener, MessageHolders.ContentChecker<Message>{
    /**
     * Both listener objects are built while the fields are initialised, before onCreate, but they
     * only read fields such as userId when events arrive, after onCreate has set them.
     */
    private val messagesListener = createMessagesListener()
    private val chatRoomListener = createChatRoomListener()
    private lateinit var messageList: MessagesList
    private lateinit var messageInput: MessageInput
    private lateinit var messageListAdapter: MessagesListAdapter<Message>
    private lateinit var auth: FirebaseAuth
    private lateinit var imageLoader: ImageLoader
    lateinit var firestore: FirebaseFirestore
    private lateinit var firebaseStorage: FirebaseStorage
    private lateinit var cancelBtn: ImageButton
    private lateinit var typingStatus: TextView
    private lateinit var reportBtn: ImageButton
    private lateinit var callBtn: FloatingActionButton
    lateinit var sharedPreferences: SharedPreferences
    var currentUser: FirebaseUser? = null
    var roomId: String? = null
    /**
     * requestUserId and acceptUserId are filled from the room document by the room listener, and
     * they decide which typing flag this user writes.
     */
    private var requestUserId: String? = null
    private var acceptUserId: String? = null
    var connectedUserId: String? = null
    private var genderFilter: Boolean = false
    private var messagesRegistration: ListenerRegistration? = null
    private var chatRoomRegistration: ListenerRegistration? = null
    var videoRoomRegistration: ListenerRegistration? = null
    /**
     * Request codes that onActivityResult routes. The media and file codes are public so that code
     * outside this class can start picks that come back here.
     */
    private val pixRequestCode : Int = 200
    val mediaPickRequestCode : Int = 201
    val filePickRequestCode : Int = 202
    private lateinit var pickerOptions: Options

    /**
     * Holds replies sent from the notification. onStart, onResume and onPause all clear it, so the
     * notification lists only replies made since the screen last changed state.
     */
    private val pendingNotificationMessages = ArrayList<Message>()
    private lateinit var notificationUtil : NotificationHolder
    private lateinit var remoteNotificationUtil : ReplyNotifier
    /**
     * onNewIntent reads the inline reply text from the RemoteInput results under this key.
     */
    private val notificationReplyKey = "NotificationReply"
    private val channelId = "SimplifiedCodingChannel"
    private val channelName = "SimplifiedCodingChannel"
    private val channelDescription = "This is a channel for Simplified Coding Notifications"
    private lateinit var ironSourceBanner : IronSourceBannerLayout
    private lateinit var bannerContainer: FrameLayout

    private val moreIntentKey = "keyintentmore"
    private val helpIntentKey = "keyintenthelp"


    private val batchRequestCode = 100
    private val cameraRequestCode = 101

    private var userId: String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the chat out of screenshots and hides it in the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_chat)
        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        // The Pix picker allows up to 3 items, including videos of at most 30 seconds, and opens
        // on the back camera.
        pickerOptions = Options.init()
            .setRequestCode(pixRequestCode)
            .setCount(3)
            .setFrontfacing(false)
            .setExcludeVideos(false)
            .setVideoDurationLimitinSeconds(30)
            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setPath("/chatvine/images")  //Custom Path For media Storage

        currentUser = auth.currentUser

        // roomId and connectedUserId must both be present. finish() does not return from onCreate,
        // so the rest of setup still runs, which is why the listener block below checks roomId
        // again.
        roomId = intent.getStringExtra("roomId")
        userId = currentUser?.uid

        connectedUserId = intent.getStringExtra("connectedUserId")
        genderFilter = intent.getBooleanExtra("genderFilter", false)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        IronSource.init(this, "IRONSOURCE_APP_KEY");

        if (roomId == null || connectedUserId == null) {
            finish()
        }

        // A gender-filtered chat costs one coin. The balance is lowered and clamped at zero: 5
        // becomes 4, and 0 becomes -1 and then 0. The new value goes to UserCoinSuccessListener
        // once the Users query by email returns.
        if (genderFilter) {
            val email = auth.currentUser!!.email
            var coin = sharedPreferences.getInt("coin", 0)
            coin--
            if (coin < 0) {
                coin = 0
            }
            firestore.collection("Users")
                .whereEqualTo("email", email)
                .get()
                .addOnSuccessListener(UserCoinSuccessListener(coin))
        }



        // Notification channels exist only from API 26. Creating a channel with an existing id
        // again does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationChannel.description = channelDescription
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        messageList = findViewById(R.id.message_list)
        messageInput = findViewById(R.id.message_input)
        cancelBtn = findViewById(R.id.cancel_btn)
        typingStatus = findViewById(R.id.typing_status)
        reportBtn = findViewById(R.id.report_btn)
        callBtn = findViewById(R.id.btn_call)
        bannerContainer = findViewById(R.id.bannerContainer)

        // The banner spans the container's full width, is inserted at index 0, and loads with a
        // listener that ignores its callbacks.
        val adSize = ISBannerSize.BANNER
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        ironSourceBanner = IronSource.createBanner(this, adSize)
        bannerContainer.addView(ironSourceBanner, 0, params)
        ironSourceBanner.setBannerListener(NoOpCallbackListener())
        IronSource.loadBanner(ironSourceBanner, "ChatActivity")

        notificationUtil = NotificationHolder()
        remoteNotificationUtil = ReplyNotifier()


        firebaseStorage = FirebaseStorage.getInstance()
        // The integer codes choose the branch in ActionClickListener.onClick: 0 for end chat, 1
        // for report and 2 for the video call.
        cancelBtn.setOnClickListener(ActionClickListener(0, this))
        reportBtn.setOnClickListener(ActionClickListener(1, this))
        callBtn.setOnClickListener(ActionClickListener(2, this))

        imageLoader = PicassoImageLoader
        // The three registrations are kept so that onDestroy can remove them. The video-room
        // listener watches the VideoChatRooms document that shares this chat room's id.
        if (roomId != null) {
            messagesRegistration = firestore.collection("ChatRooms")
                .document(roomId.toString())
                .collection("Messages")
                .addSnapshotListener(messagesListener)
            chatRoomRegistration = firestore.collection("ChatRooms")
                .document(roomId.toString()).addSnapshotListener(chatRoomListener)
            videoRoomRegistration = firestore.collection("VideoChatRooms")
                .document(roomId!!).addSnapshotListener(RingingDialogListener(this))
        }

        // Text and images use the library's standard routing with custom layouts. The content
        // types 10 (system), 11 (native ad) and 4 (video) are chosen per message by hasContentFor,
        // because this activity is passed as the ContentChecker.
        val holders = MessageHolders()
            .setOutcomingTextLayout(R.layout.item_custom_outgoing_text_message)
            .setIncomingTextLayout(R.layout.item_custom_incoming_text_message)
            .setIncomingImageConfig(
                CustomIncomingImageMessageViewHolder::class.java,
                R.layout.item_custom_incoming_image_message
            )
            .setOutcomingImageConfig(
                CustomOutcomingImageMessageViewHolder::class.java,
                R.layout.item_custom_outgoing_image_message
            )
            // system message
            .registerContentType(
                10.toByte(),
                CustomSystemMessageViewHolder::class.java,
                R.layout.item_custom_system_message,
                CustomSystemMessageViewHolder::class.java,
                R.layout.item_custom_system_message,
                this
            )
            // native ad
            .registerContentType(
                11.toByte(),
                CustomNativeAdMessageViewHolder::class.java,
                R.layout.item_custom_native_ad_message,
                CustomNativeAdMessageViewHolder::class.java,
                R.layout.item_custom_native_ad_message,
                this
            )
            // video message
            .registerContentType(
                4.toByte(),
                CustomIncomingVideoMessageViewHolder::class.java,
                R.layout.item_custom_incoming_video_message,
                CustomOutcomingVideoMessageViewHolder::class.java,
                R.layout.item_custom_outgoing_video_message,
                this
            )


        // The adapter treats messages whose user id equals userId as outgoing. That is why every
        // locally created message is built with User(userId, ...).
        messageListAdapter = MessagesListAdapter<Message>(userId, holders, imageLoader)

        messageList.setAdapter(messageListAdapter)
        messageInput.setInputListener(this)
        messageInput.setAttachmentsListener(this)
        messageInput.setTypingListener(this)

        // The greeting carries a system content, so it is drawn by the type-10 holder, which uses
        // the same class and layout for both directions.
        messageListAdapter.addToStart(createSystemMessage("You are chatting with a stranger"), true)

    }

    /**
     * A RemoteInput bundle is present only when the intent comes from a notification reply action.
     * The reply is shown here, stored like a typed message and reposted in the notification together
     * with earlier pending replies.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val remoteInput : Bundle? = RemoteInput.getResultsFromIntent(intent)
        if (remoteInput != null) {
            val replyText : CharSequence? = remoteInput.getCharSequence(notificationReplyKey)
            Log.d("PROCESS_INLINE", replyText.toString())
            // The reply gets an id made from the low 64 bits of a random UUID written in decimal,
            // the same scheme that the other locally built messages use.
            val user = User(userId!!, "Me")
            val message = replyText.toString()
            val replyTextMessage = Message(UUID.randomUUID().leastSignificantBits.toString(), user , text = message, createdAt = Date())
            messageListAdapter.addToStart(replyTextMessage, true)
            storeMessage(replyTextMessage, "text")
            pendingNotificationMessages.add(replyTextMessage)
            // The whole pending list is passed each time, so the notification shows every reply
            // since the list was last cleared.
            remoteNotificationUtil.showNotification(this, pendingNotificationMessages)
        }


    }

    /**
     * Marks the room inactive so the other participant's room listener opens the end dialog. The
     * completion goes to FinishOnSuccessListener. The room listeners are removed and notification
     * id 1 is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        val updates = hashMapOf<String, Any>("active" to false)
        firestore.collection("ChatRooms").document(roomId.toString())
            .update(updates)
            .addOnSuccessListener(FinishOnSuccessListener(this))
        if (messagesRegistration != null) messagesRegistration!!.remove()
        if (chatRoomRegistration != null) chatRoomRegistration!!.remove()
        videoRoomRegistration?.remove()
        // roomDocRegistration exists only after a video room was created from this screen; the
        // safe call skips it otherwise.
        roomDocRegistration?.remove()
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        notificationManager.cancel(null, 1);
    }

    override fun onPause() {
        super.onPause()
        pendingNotificationMessages.clear()
        IronSource.onPause(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Pix starts only when this request code comes back with its first permission granted. A
        // cancelled request gives an empty grantResults and does nothing.
        if (requestCode == 9921) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Pix.start(
                    this,
                    pickerOptions
                )
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        pendingNotificationMessages.clear()
        IronSource.onResume(this);
    }

    override fun onStart() {
        super.onStart()
        pendingNotificationMessages.clear()
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
    }

    /**
     * Holds the listener on the video room document. listenForVideoRoom replaces it, and onDestroy
     * removes it.
     */
    var roomDocRegistration: ListenerRegistration? = null

    /**
     * set replaces the whole VideoChatRooms/{roomId} document with this user as reqUser, status
     * WAITING and no accUser yet. Only after the write succeeds is InvitationStatusListener
     * attached. On failure the complete listener sees isSuccessful false, and only the failure
     * listener's toast runs.
     */
    fun createVideoChatRoom() {
        val data = hashMapOf(
            "roomId" to roomId,
            "reqUser" to auth.uid,
            "status" to "WAITING",
            "accUser" to null
        )
        val doc = firestore.collection("VideoChatRooms").document(roomId!!)
        doc.set(data).addOnCompleteListener {
            if (it.isSuccessful) {
                listenForVideoRoom(doc)
            }

        }.addOnFailureListener {
            Toast.makeText(this, it.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Removing the old registration first keeps at most one status listener, even when a call is
     * started several times.
     */
    private fun listenForVideoRoom(doc: DocumentReference) {
        roomDocRegistration?.remove()
        roomDocRegistration = doc.addSnapshotListener(InvitationStatusListener(this))
    }

    /**
     * Looks the sheet up by the tag that ActionClickListener adds it under. It does nothing if no
     * such sheet is present, and a commit rejected after state saving is ignored.
     */
    fun hideRingingDialog() {
        val frag: Fragment? = supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_RINGING_USER")
        Log.d("HOME_FRAGMENT", "HIDE_DIALOG " + frag)
        if (frag != null) {
            try {
                supportFragmentManager.beginTransaction().remove(frag).commit();
            } catch (e : IllegalStateException) {
            }
        }
    }

    /**
     * Works the same way as hideRingingDialog, for the fragment tagged REPORT_USER_DIALOG.
     */
    fun hideReportDialog() {
        val frag: Fragment? = supportFragmentManager.findFragmentByTag("REPORT_USER_DIALOG")
        Log.d("HOME_FRAGMENT", "HIDE_DIALOG " + frag)
        if (frag != null) {
            try {
                supportFragmentManager.beginTransaction().remove(frag).commit();
            } catch (e : IllegalStateException) {
            }
        }
    }

    /**
     * Passes the peer id, whether this user placed the call, and the shared room id to the video
     * screen.
     */
    fun openVideoChat(connectedUserId: String, requested: Boolean) {
        val vc = Intent(this, VideoChatActivity::class.java)
        vc.putExtra("REQUESTED", requested)
        vc.putExtra("CONNECTED_USER_ID", connectedUserId)
        vc.putExtra("ROOM_ID", roomId)
        startActivity(vc)
    }

    /**
     * Reached from the cancel button and from back presses. It adds the prompt sheet under its
     * tag, and commit failures after state saving are ignored.
     */
    fun showChatEndPrompt() {
        val newFragment = EndChatPromptSheet()
        Log.d("CHAT_ACTIVITY", "SHOW_DIALOG")
        try {
            if (!newFragment.isAdded()) {
                supportFragmentManager.beginTransaction()
                    .add(
                        0,
                        newFragment,
                        "BOTTOM_SHEET_CHAT_END_PROMPT_DIALOG"
                    )
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .show(newFragment)
                    .commit()
            }
        } catch (e : IllegalStateException) {
        }
    }

    fun showReportDialog() {
        val newFragment = ReportDialog()
        Log.d("CHAT_ACTIVITY", "SHOW_DIALOG")
        try {
            if (!newFragment.isAdded()) {
                supportFragmentManager.beginTransaction()
                    .add(
                        0,
                        newFragment,
                        "REPORT_USER_DIALOG"
                    )
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .show(newFragment)
                    .commit()
            }
        } catch (e : IllegalStateException) {
        }
    }

    /**
     * Called by the room listener each time it sees active == false. Reusing a sheet already under
     * the tag keeps repeated snapshots from stacking sheets, and making it non-cancelable means
     * the user cannot dismiss it without choosing.
     */
    private fun showEndChatDialog() {
        val newFragment = EndChatBottomSheet()
        Log.d("CHAT_ACTIVITY", "SHOW_DIALOG")
        val shownFragment: Fragment? =
            supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_END_CHAT_DIALOG")
        newFragment.isCancelable = false
        try {
            if (shownFragment == null) {
                supportFragmentManager.beginTransaction()
                    .add(
                        0,
                        newFragment,
                        "BOTTOM_SHEET_END_CHAT_DIALOG"
                    )
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .show(shownFragment)
                    .commit()
            }
        } catch (e : IllegalStateException) {
        }
    }

    /**
     * Back does not leave the chat directly; it always goes through the end-of-chat prompt.
     */
    override fun onBackPressed() {
        showChatEndPrompt()
    }

    /**
     * text stays null and the string goes into systemMessage, so hasContentFor returns true for
     * type 10 and the system holder draws it.
     */
    fun createSystemMessage(text: String) : Message {
        val user = User(userId!!, "Me")
        val message = Message(UUID.randomUUID().leastSignificantBits.toString(), user , text = null, createdAt =  Date())
        message.systemMessage = Message.Content(text)
        return message;
    }

    /**
     * The adapter asks this for each registered type to pick a holder. A message with a system
     * text of "hi" matches 10, a message with an attachment URL matches 4, and an isAd of null
     * counts as false for 11.
     */
    override fun hasContentFor(message: Message, type: Byte): Boolean {
        return when (type.toInt()) {
            4 -> message.getAttachmentUrl() != null
            10 -> message.systemMessage?.text != null
            11 -> (message.isAd ?: false) != false
            else -> false
        }
    }

    /**
     * The pattern needs a whole input of dotted lowercase words, so "see.you" is taken as a link
     * and dropped, while "Hi.There" (capitals) or "hello there" (a space) is sent. Returning true
     * tells the input view to clear the field in both cases.
     */
    override fun onSubmit(input: CharSequence?): Boolean {
        val user = User(userId!!, "Me")
        val URL_REGEX = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$"
        val p: Pattern = Pattern.compile(URL_REGEX)
        val m: Matcher = p.matcher(input.toString())
        // Messages that look like links are not sent
        if (!m.find()) {
            val message = Message(input.toString(), user, text = input.toString(), createdAt = (Date()))
            messageListAdapter.addToStart(message, true)
            storeMessage(message, "text")
        }
        return true
    }

    /**
     * UploadSuccessListener calls this to redraw a placeholder once its upload finishes.
     */
    fun getMessageListAdapter() : MessagesListAdapter<Message> {
        return messageListAdapter;
    }

    /**
     * Opens the media-type sheet under its tag, and commit failures after state saving are
     * ignored.
     */
    override fun onAddAttachments() {
        val newFragment = MediaTypeBottomSheet()
        Log.d("CHAT_ACTIVITY", "SHOW_DIALOG")
        try {
            if (!newFragment.isAdded()) {
                supportFragmentManager.beginTransaction()
                    .add(
                        0,
                        newFragment,
                        "MEDIA_PICKER_DIALOG"
                    )
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .show(newFragment)
                    .commit()
            }
        } catch (e : IllegalStateException) {
        }
    }

    /**
     * A placeholder message with an empty URL is shown at once; PicassoImageLoader skips empty
     * URLs. The same random id names both the message and its storage folder. When the upload and
     * the download-URL lookup finish, UploadSuccessListener puts in the real URL and stores the
     * message.
     */
    fun uploadFile(file: File, type: String) {
        val user = User(userId!!, "User")
        val id = UUID.randomUUID().leastSignificantBits.toString()
        val date = Date()
        // Each upload has its own folder, so files of the same name do not replace each other
        val filePath = firebaseStorage.reference.child("chats/$id/${file.name}")
        // Only the exact type "image" is compressed; any other value goes through the video branch
        // and is uploaded as it is.
        if (type == "image") {
            val message = Message(id, user, text= null, createdAt = date)
            message.image = Message.Image("", true)
            messageListAdapter.addToStart(message, true)
            // Scale the image down and store it as JPEG in the cache before uploading
            val compressFormat = Bitmap.CompressFormat.JPEG
            val folderPath =
                cacheDir.path + File.separator + "images"
            val compressImgPath = "$folderPath${File.separator}${file.name}"
            // This is cacheDir/images; it is created on first use so that the FileOutputStream can
            // open.
            val folder = File(compressImgPath).parentFile
            if (!folder.exists()) {
                folder.mkdirs()
            }

            // The finally block flushes and closes the stream even if compression throws, before
            // the compressed file is read back for upload.
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(compressImgPath)
                // The image is scaled to fit 816 by 612 and written as JPEG at quality 80.
                Compressor(this).setMaxWidth(816).setMaxHeight(612).compressToBitmap(file).compress(compressFormat, 80, fos)
            } finally {
                fos?.run {
                    flush()
                    close()
                }
            }
            val compressedImgFile = File(compressImgPath)

            val compressedFileURI = Uri.fromFile(compressedImgFile)
            // Rethrowing the upload failure makes the chained task fail, so a download URL is
            // requested only after a successful upload.
            filePath.putFile(compressedFileURI).continueWithTask(Continuation<UploadTask.TaskSnapshot, Task<Uri>?> { task ->
                if (!task.isSuccessful) {
                    task.exception?.let {
                        throw it
                    }
                }
                return@Continuation filePath.downloadUrl
            }).addOnCompleteListener(UploadSuccessListener(0, this, message))

        } else {
            // The video is uploaded as picked, with no compression, and kind 1 tells the listener
            // to fill in a video URL.
            val message = Message(id, user, text= null, createdAt = date)
            message.video =  Message.Video("", true)
            messageListAdapter.addToStart(message, true)
            filePath.putFile(Uri.fromFile(file)).continueWithTask(Continuation<UploadTask.TaskSnapshot, Task<Uri>?> { task ->
                if (!task.isSuccessful) {
                    task.exception?.let {
                        throw it
                    }
                }
                return@Continuation filePath.downloadUrl
            }).addOnCompleteListener(UploadSuccessListener(1, this, message))

        }
    }

    /**
     * The type string is stored as given, and its code chooses which field becomes "message":
     * text, image URL or attachment URL. "coin" and unknown types get no message field. The server
     * fills in the timestamp, and add creates a new document id for each call.
     */
    fun storeMessage(message: Message, type: String) {
        val messageType = getMessageType(type)
        val data = hashMapOf<String, Any>(
            "userId" to userId!!,
            "timestamp" to FieldValue.serverTimestamp(),
            "type" to type
        )
        if (messageType == 0) {
            data["message"] = message.text.toString()
        } else if (messageType == 1) {
            data["message"] = message.getImageUrl().toString()
        } else if (messageType == 2) {
            data["message"] = message.getAttachmentUrl().toString()
        }
        firestore.collection("ChatRooms").document(roomId!!)
            .collection("Messages")
            .add(data)
    }

    /**
     * Maps stored type strings to the codes used by storeMessage and the messages listener. For
     * example, "audio" falls to 4 and is shown as unsupported.
     */
    private fun getMessageType(type: String): Int {
        return when (type) {
            "coin" -> 3
            "text" -> 0
            "image" -> 1
            "video" -> 2
            else -> 4
        }
    }

    override fun onStopTyping() {
        sendTypingStatus(false)
    }

    override fun onStartTyping() {
        sendTypingStatus(true)
    }

    /**
     * Only the flag of this user's role is written, accUserTyping or reqUserTyping. Until the room
     * listener has filled in both ids, neither matches and the update map stays empty.
     */
    fun sendTypingStatus(status: Boolean) {
        val updates : HashMap<String, Any> = HashMap<String, Any>()
        if (acceptUserId == userId) {
            updates["accUserTyping"] = status
        }
        if (requestUserId == userId) {
            updates["reqUserTyping"] = status
        }
        firestore.collection("ChatRooms").document(roomId.toString())
            .update(updates)
    }

    /**
     * The MIME type is guessed from the file name alone: "a.jpg" gives image/jpeg and so "image",
     * while an unknown extension gives null and so "video".
     */
    private fun getMediaType(file: File): String {
        val mimeType: String? = URLConnection.guessContentTypeFromName(file.getPath())
        return if (mimeType?.contains("image") == true) {
            "image"
        } else {
            "video"
        }
    }

    /**
     * Media picks arrive as a list under "selected_media", and items without a path are skipped.
     * File picks arrive as one path, and Pix picks as a list of paths. Other request codes are
     * ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == mediaPickRequestCode) {
                val media = data.getSerializableExtra("selected_media") as ArrayList<MiMedia>
                for (m in media) {
                    if (m.path != null) {
                        val file = File(m.path!!);
                        uploadFile(file, getMediaType(file));
                    }
                }
            } else if (requestCode == filePickRequestCode) {
                val path = data.getStringExtra("extra.file_path")
                val file = File(path!!)
                uploadFile(file, getMediaType(file));
            } else if (requestCode == pixRequestCode) {
                for (path in data.getStringArrayListExtra(Pix.IMAGE_RESULTS)!!) {
                    val file = File(path)
                    uploadFile(file, getMediaType(file))
                }
            }
        }
    }

    /**
     * Each added document becomes a ChatKit Message with a fresh random id rather than the
     * Firestore id. The type code picks text, image or video, and unknown codes show a fixed
     * notice.
     */
    private fun createMessagesListener() : EventListener<QuerySnapshot> {
        return object : EventListener<QuerySnapshot> {
            override fun onEvent(
                snapshot: QuerySnapshot?,
                firebaseFirestoreException: FirebaseFirestoreException?
            ) {
                for (dc in snapshot!!.documentChanges) {
                    if (dc.type != DocumentChange.Type.ADDED) {
                        break
                    }
                    // ESTIMATE gives a pending server timestamp a local estimate instead of null,
                    // so the cast to Timestamp holds for writes the server has not confirmed yet.
                    val data = dc.document.getData(DocumentSnapshot.ServerTimestampBehavior.ESTIMATE)
                    val type = data["type"] as String
                    val senderId = data["userId"] as String
                    val messageTime = data["timestamp"] as com.google.firebase.Timestamp
                    val text = data["message"] as String
                    val messageType = getMessageType(type)
                    // The display name comes only from whether the sender is this user.
                    val name = if (senderId == userId) "Me" else "Stranger"
                    val user = User(senderId, name)
                    val id = UUID.randomUUID().leastSignificantBits.toString()
                    val message : Message
                    if (messageType == 0) {
                        message = Message(id, user, text, Timestamp(messageTime.toDate().time), false)
                    } else if (messageType == 1) {
                        message = Message(id, user, null, Timestamp(messageTime.toDate().time))
                        message.image = Message.Image(text, false)
                    } else if (messageType == 2) {
                        message = Message(id, user, null, Timestamp(messageTime.toDate().time))
                        message.video = Message.Video(text, false)
                    } else {
                        message = Message(id, user, "This message is not supported. Please update your version",
                            Timestamp(messageTime.toDate().time), false)
                    }

                    // Own messages are already shown when sent
                    if (senderId != userId) {
                        getMessageListAdapter().addToStart(message, true)
                    }
                }
            }
        }
    }

    /**
     * Each snapshot of the room document is handled here. active == false opens the end dialog,
     * and reqUser and accUser are copied so that sendTypingStatus knows this user's role.
     */
    private fun createChatRoomListener() : EventListener<DocumentSnapshot> {
        return object : EventListener<DocumentSnapshot> {
            override fun onEvent(
                snapshot: DocumentSnapshot?,
                firebaseFirestoreException: FirebaseFirestoreException?
            ) {
                if (snapshot != null && snapshot.exists()) {
                    val data = snapshot.data
                    if (data != null) {
                        if (data["active"] == false) {
                            showEndChatDialog()
                        }

                        requestUserId = data["reqUser"] as String
                        acceptUserId = data["accUser"] as String

                        // Show whether the other participant is typing
                        if (userId == requestUserId) {
                            if (data["accUserTyping"] == true) {
                                typingStatus.text = "is typing"
                            } else {
                                typingStatus.text = ""
                            }
                        } else if (data["reqUserTyping"] == true) {
                            typingStatus.text = "is typing"
                        } else {
                            typingStatus.text = ""
                        }
                    }
                }
            }
        }
    }
}
