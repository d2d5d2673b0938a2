/*
 * Binds an incoming video message by playing its attachment in an embedded player view. Each bind
 * releases the player from the previous bind, builds a new one, attaches it to the view and
 * prepares a progressive stream from the message's attachment URL. The field holds at most one
 * player per holder at a time, and it stays alive until the next bind.
 */
package net.mimedor.omeglechat.holder

import android.net.Uri
import android.view.View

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

class CustomIncomingVideoMessageViewHolder(itemView: View, payload: Any?)
    : MessageHolders.IncomingImageMessageViewHolder<Message>(itemView, payload) {

    val playerView: PlayerView
    /**
     * Null until the first bind; it is kept only so that the next bind can release it.
     */
    private var player: SimpleExoPlayer? = null

    init {
        playerView = itemView.findViewById(R.id.player_view)
    }

    override fun onBind(message: Message) {
        super.onBind(message)
        val context  = itemView.context
        // A new player is built on every bind and attached to this holder's PlayerView; the one
        // from the previous bind is released first.
        this.player?.release()
        val player = SimpleExoPlayer.Builder(context).build()
        this.player = player

        playerView.visibility = View.VISIBLE
        playerView.setPlayer(player)
        // getAttachmentUrl must be non-null; the !! throws for a message that has none.
        val mediaUri = Uri.parse(message.getAttachmentUrl()!!)
        // The factory reads the URI over plain data sources, so both network and local URIs go
        // through the same path.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, "exoplayer-codelab")
        // This is the MediaSource representing the media to be played.
        val videoSource: MediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                        .createMediaSource(MediaItem.fromUri(mediaUri))
        // Prepare loads the source into the player that is attached to the view above.
        player.prepare(videoSource)
    }
}
