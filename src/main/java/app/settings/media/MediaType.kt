package app.settings.media

/**
 * The kind of media the picker lists.
 */
enum class MediaType { IMAGE, VIDEO, AUDIO, OTHER }
