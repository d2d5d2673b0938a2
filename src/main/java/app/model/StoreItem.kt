package app.model

/**
 * Immutable store entry whose price is kept as text.
 */
data class StoreItem(
    val id: String,
    val image: String,
    val title: String,
    val description: String,
    val price: String
)
