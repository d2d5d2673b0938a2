/*
 * Chat message model for a chatkit list. The id, author, text and time are fixed at construction.
 * The image, video, system content and ad flag are public vars that can be set later. getImageUrl
 * and getAttachmentUrl read the image and video urls.
 */
package app.model

import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Date

/**
 * Represents a common message object that consists of text.
 */
class Message(id: String, user: User, text: String?, createdAt: Date,
              val read: Boolean? = false) : IMessage, MessageContentType.Image, MessageContentType {

    class Video(
        val url: String,
        val isLocal: Boolean
    )

    class Image(
        val url: String,
        val isLocal: Boolean
    )

    class Content(
        val text: String
    )

    private val id: String
    /**
     * Text is a var, but nothing here reassigns it after init.
     */
    private var text: String?
    private var createdAt: Date
    private val user: User
    var image: Image? = null
    var video: Video? = null
    var systemMessage: Content? = null
    var isAd: Boolean? = null

    /**
     * From outside, only image, video, systemMessage and isAd can change after construction.
     */
    init {
        this.id = id
        this.text = text
        this.createdAt = createdAt
        this.user = user
    }

    // Getter methods
    override fun getId(): String = id

    override fun getText(): String? = text

    override fun getCreatedAt(): Date = createdAt

    override fun getUser(): User = user

    /**
     * Null until an image is assigned.
     */
    override fun getImageUrl(): String? = image?.url

    /**
     * Null until a video is assigned.
     */
    fun getAttachmentUrl(): String? = video?.url
}
