/*
 * Binds a sent video message. The formatted time is labelled as sent, and the row shows either a
 * progress bar while the video is still local or a player that streams the attachment once it is
 * remote. Each bind first releases and clears any player from the previous bind, so a row that
 * turns local holds no player. A new player is built only on the remote branch.
 */
package net.mimedor.omeglechat.holder

import android.net.Uri
import android.view.View
import android.widget.TextView

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.stfalcon.chatkit.messages.MessageHolders

import app.model.Message

import net.mimedor.omeglechat.R
import com.google.android.exoplayer2.MediaItem

class CustomOutcomingVideoMessageViewHolder(itemView: View, payload: Any?)
    : MessageHolders.OutcomingImageMessageViewHolder<Message>(itemView, payload) {

    val progressBar: View = itemView.findViewById(R.id.progressBar)
    val playerView: PlayerView = itemView.findViewById(R.id.player_view)
    val timeView: TextView = itemView.findViewById(R.id.messageTime)
    /**
     * Null before the first bind and after any bind of a local video.
     */
    private var player: SimpleExoPlayer? = null

    override fun onBind(message: Message) {
        super.onBind(message)
        timeView.text = "Sent" + " " + time.text
        // video must be non-null or the !! throws; only isLocal chooses the branch below.
        val isLocal = message.video!!.isLocal
        val context = itemView.context
        // The player of the previous bind is released; a new one is built only to play a remote
        // attachment.
        this.player?.release()
        this.player = null
        if(isLocal) {
            progressBar.visibility = View.VISIBLE
            playerView.visibility = View.GONE
        } else {
            progressBar.visibility = View.GONE
            playerView.visibility = View.VISIBLE
            val player = SimpleExoPlayer.Builder(context).build()
            this.player = player
            playerView.setPlayer(player)
            // Only the remote branch reads the attachment URL, which must then be non-null.
            val mediaUri = Uri.parse(message.getAttachmentUrl()!!)
            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, "exoplayer-codelab")
            // This is the MediaSource representing the media to be played.
            val videoSource: MediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(mediaUri))
            // The prepared player stays in the field until the next bind releases it.
            player.prepare(videoSource)
        }
    }
}
