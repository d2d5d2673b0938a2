/*
 * Completes a media upload started by ChatActivity.uploadFile. On success the placeholder gets the
 * download URL as an image (kind 0) or a video (kind 1), the adapter redraws it in place, and then
 * it is written to Firestore. A failed task leaves the placeholder unchanged, and any other kind
 * throws.
 */
package net.mimedor.omeglechat

import android.net.Uri
import app.model.Message
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class UploadSuccessListener(private val mediaKind: Int, private val activity: ChatActivity, private val message: Message) : OnCompleteListener<Uri> {
    override fun onComplete(task: Task<Uri>) {
        when(this.mediaKind) {
            0 -> if (task.isSuccessful) {
                val s = task.result.toString()
                message.image = Message.Image(s, false)
                activity.getMessageListAdapter().update(message)
                activity.storeMessage(message, "image")
            }
            1 -> if (task.isSuccessful) {
                val s = task.result.toString()
                message.video = Message.Video(s, false)
                activity.getMessageListAdapter().update(message)
                activity.storeMessage(message, "video")
            }
            else -> throw IllegalStateException()
        }
    }
}
