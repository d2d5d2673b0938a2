/*
 * Pairs a folder id with a mutable list that the grouping code appends MiMedia items to.
 */
package app.media.folder

import app.media.data.MiMedia

/**
 * The media of one device folder, as MediaDataRepository groups them.
 */
class MediaFolder(val id: String) {
    val items = arrayListOf<MiMedia>()
}
