package app.model

import e.q.a.h.d.a_2
import e.q.a.h.d.c
import java.util.Date

/**
 * Represents a common message object that consists of text.
 */
class Message(id: String, user: User, text: String?, createdAt: Date,
              val read: Boolean? = false) : a_2, c.a_2, c {

    class Attachment(
        val url: String,
        val isLocal: Boolean
    )

    class ImageContent(
        val url: String,
        val isLocal: Boolean
    )

    class TextContent(
        val text: String
    )

    private val id: String
    private var text: String?
    private var createdAt: Date
    private val user: User
    var image: ImageContent? = null
    var attachment: Attachment? = null
    var textContent: TextContent? = null

    /**
     * From outside, only image, attachment and textContent can change after construction.
     */
    init {
        this.id = id
        this.text = text
        this.createdAt = createdAt
        this.user = user
    }

    // Getter methods
    override fun getId(): String = id

    /**
     * Text may be null, so callers must handle a missing body.
     */
    override fun x(): String? = text

    override fun a(): Date = createdAt

    override fun getUser(): User = user

    /**
     * Null until image content is assigned; attachment URLs are never returned here.
     */
    override fun getImageUrl(): String? = image?.url

    fun getAttachmentUrl(): String? = attachment?.url
}
