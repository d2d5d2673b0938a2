/*
 * Builds and posts one chat notification in MessagingStyle from a list of messages, so the
 * conversation shows inside the notification. Each message is shown as either the local user or
 * the stranger, depending on whether its user id matches a fixed id. A stranger message without
 * text is treated as an image. That image is downloaded from its URL, saved to the shared image
 * collection, and attached by content URI. A reply action sends typed text to the
 * NotificationSetup receiver, and tapping the notification opens ChatActivity.
 */
package app.notify

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.graphics.drawable.IconCompat

import app.model.Message

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL

import net.mimedor.omeglechat.ChatActivity
import net.mimedor.omeglechat.R

class ReplyNotifier {

    /**
     * Key under which the reply text typed into the notification is stored in the broadcast's
     * results.
     */
    private val replyKey = "NotificationReply"
    private val channelId = "SimplifiedCodingChannel"
    /**
     * Both PendingIntents use this code; because one is a broadcast and the other an activity
     * intent, they stay distinct, and FLAG_UPDATE_CURRENT refreshes the extras of each on every
     * call.
     */
    private val requestCode = 101
    /**
     * A fixed id means each call replaces the previous notification instead of adding one, so the
     * caller must pass the whole conversation every time.
     */
    private val notificationId = 200

    /**
     * Messages whose user id equals this string count as sent by the local user; any other id
     * counts as the stranger.
     */
    private val userId = "100"

    /**
     * Must be called with a context that can post to the channel named by channelId; a list with N
     * messages produces N entries and a badge number of N.
     */
    fun showNotification(context: Context, foregroundMessageList: ArrayList<Message>){

        Log.d("SHOW_REMOTE", "TRUE")

        val resultIntent = Intent(context, NotificationSetup::class.java)

        val resultPendingIntent = PendingIntent.getBroadcast(context, requestCode, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val intent = Intent(context, ChatActivity::class.java)
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)

        val pIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val me = Person.Builder().apply {
            setName("Me")
            setIcon(
                IconCompat.createWithResource(context, R.drawable.ic_thief)
            )
            setBot(false)
            setIcon(null)
            setImportant(true)
        }.build()

        // The style's own user is me, but the own-message entries below use me2, which carries no
        // icon.
        val msgStyle = NotificationCompat.MessagingStyle(me)
        msgStyle.setConversationTitle("Message from Stranger")
        msgStyle.setGroupConversation(false)

        val me2 = Person.Builder().apply {
            setName("Me")
            setBot(false)
            setIcon(null)
        }.build()

        val stranger = Person.Builder().apply {
            setName("Stranger")
            setIcon(
                IconCompat.createWithResource(context, R.drawable.ic_thief)
            )
            setBot(true)
        }.build()

            // Entries are added in the order of the list.
            for(message in foregroundMessageList)
            {
                val msg : NotificationCompat.MessagingStyle.Message
                if(message.user.id == userId)
                {
                    val sText : String? =  message.text

                    // An own message without text becomes an empty entry; no image is looked up
                    // for it.
                    if(sText != null) {
                        msg = NotificationCompat.MessagingStyle.Message(
                            sText,
                            message.createdAt.time,
                            me2
                        )
                    }
                    else{
                        msg = NotificationCompat.MessagingStyle.Message(
                            "",
                            message.createdAt.time,
                            me2
                        )
                    }


                }
                else{
                    val sText : String? =  message.text

                    // Text takes priority: a stranger message with text is shown as text even if
                    // it also has an imageUrl. Only a null text leads to the image branch, where
                    // imageUrl must be non-null or the !! throws.
                    if(sText != null) {
                        msg = NotificationCompat.MessagingStyle.Message(
                            sText,
                            message.createdAt.time,
                            stranger
                        )
                    }
                    //image
                    else{
                        //set text to empty
                        //get image and set as data


                        val sFile = message.imageUrl!!

                        var imgBitmap: Bitmap? = null
                        // The download blocks the calling thread; on IOException imgBitmap stays
                        // null, and use closes the stream either way.
                        try {
                            val requestImageStream = URL(sFile).openStream()
                            imgBitmap = requestImageStream.use { BitmapFactory.decodeStream(it) }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        imgBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                        // Each image message inserts a new entry into the shared image collection,
                        // and its returned URI string is what the notification points to.
                        val path : String? = MediaStore.Images.Media.insertImage(context.contentResolver, imgBitmap, "Title", null)

                        msg = NotificationCompat.MessagingStyle.Message(
                            "",
                            message.createdAt.time,
                            stranger
                        ).apply {
                            // insertImage returns null when the image could not be stored
                            if (path != null) {
                                // The entry text stays empty, so the attached image is the
                                // message's only content.
                                setData("image/*",Uri.parse(path))
                            }
                        }

                    }
                }


                msgStyle.addMessage(msg)

            }

        // The text typed into this input comes back in resultPendingIntent's broadcast under
        // replyKey.
        val remoteInput = RemoteInput.Builder(replyKey)
            .setLabel("Please enter your name")
            .build()

        val replyAction = NotificationCompat.Action.Builder(IconCompat.createWithResource(null, "", R.drawable.ic_close_black_24dp), "Reply Now...", resultPendingIntent)
            .addRemoteInput(remoteInput)
            .setAllowGeneratedReplies(true)
            .build()

        // A vibration pattern holding only a 0 ms delay has no vibrate segment, so only the
        // default sound plays.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("New Message from stranger")
            .addAction(replyAction)
            .setStyle(msgStyle)
            .setColor(Color.parseColor("#5275E2"))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setVibrate(longArrayOf(0L))
            .setContentIntent(pIntent)
            .setNumber(foregroundMessageList.size)
            .build()

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Reusing notificationId updates the notification already shown.
        notificationManager.notify(notificationId, notification)
    }

}
