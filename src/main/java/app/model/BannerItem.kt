/*
 * Immutable banner record with an id, image url and target url.
 */
package app.model

data class BannerItem(
    val id: String,
    val imageUrl: String,
    val url: String
)
