package app.model

/**
 * Immutable notification record; imageUrl is its only nullable field.
 */
data class NotificationItem(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val content: String,
    val type: String
)
