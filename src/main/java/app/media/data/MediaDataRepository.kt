/*
 * Reads media rows from Android's MediaStore for the media type set in MediaSettings, and either
 * groups them into folders or returns them as one flat list. Both fetchFolders and fetchMedia
 * build a column list with getProjection, query with queryMedia, then walk the cursor from the
 * last row to the first, so items come out newest first under the ascending DATE_ADDED sort.
 * fetchFolders also drops rows whose file is missing or whose duration is out of range. It sends
 * the rest through addToFolder, which fills the shared foldersById map before its values are
 * copied into the folders list. Results are RxJava Singles, and a query that returns no cursor
 * gives an error.
 */
package app.media.data

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.media.folder.MediaFolder
import app.settings.media.MediaSettings
import app.settings.media.MediaSource
import app.settings.media.MediaType
import io.reactivex.Single
import java.io.File

internal class MediaDataRepository(private val context: Context) : MediaSource {

    /**
     * Duration bounds are read once, when the repository is built, and turned from seconds into
     * milliseconds to match MediaStore durations; for example 5 s and 60 s become 5000 and 60000.
     * Settings changed later do not reach these two fields, while mediaType is read again on every
     * query.
     */
    private val minDurationMs = MediaSettings.current.minDurationSec * 1000L
    private val maxDurationMs = MediaSettings.current.maxDurationSec * 1000L

    /**
     * fetchFolders hands back this same list, clearing and refilling it on each call, so a caller
     * holding an earlier result sees it change.
     */
    private val folders = arrayListOf<MediaFolder>()
    /**
     * Maps a folder key to its folder; mutableMapOf keeps insertion order, so folders follow the
     * order in which their first (newest) item was seen.
     */
    private val foldersById = mutableMapOf<String, MediaFolder>()

    // Keeps only items whose path ends with an allowed extension; an empty list allows every item.
    private fun addToFolder(folderId: String?, item: MiMedia) {
        // Rows with no folder key go into folder "0".
        val fid = folderId ?: "0"
        val path = item.path
        // Matching ignores case, so an allowed "mp3" also accepts "SONG.MP3"; the test is a plain
        // suffix check on the path.
        if (path != null && (MediaSettings.current.allowedExtensions.isEmpty() || MediaSettings.current.allowedExtensions.any {
                path.endsWith(
                    it,
                    true
                )
            })) {
            // A folder is created only when its first accepted item arrives, so no folder is ever
            // empty.
            val folder = foldersById[fid] ?: MediaFolder(fid).also {
                foldersById[fid] = it
            }
            folder.items.add(item)
        }
    }

    override fun fetchFolders(): Single<ArrayList<MediaFolder>> {
        val projection = getProjection()
        val cursor = queryMedia(projection)
        return cursor?.let {
            try {
                // Both collections are reset before reading, so a repeated call does not add to
                // the previous result.
                foldersById.clear()
                this.folders.clear()
                with(cursor) {
                    // Starting at the last row of the ascending DATE_ADDED sort and stepping back
                    // gives newest items first; an empty cursor skips the loop and yields no
                    // folders.
                    if (moveToLast()) {
                        do {
                            // Columns are read by position in the projection: index 3 is the
                            // folder key (album for audio, bucket name for image and video, parent
                            // otherwise), 4 is the duration and 5 is the album id.
                            val mediaId = getLong(getColumnIndex(projection[0]))
                            val mediaTitle = getString(getColumnIndex(projection[1]))
                            val mediaPath = getString(getColumnIndex(projection[2]))
                            val mediaFolderId = getString(getColumnIndex(projection[3]))
                            // Only audio gets a thumbnail, its album art path; every other type,
                            // and audio without art, gets an empty string.
                            val thumb = when (MediaSettings.current.mediaType) {
                                MediaType.VIDEO -> null
                                MediaType.IMAGE -> null
                                MediaType.AUDIO -> {
                                    val albumId = getString(getColumnIndex(projection[5]))
                                    getAlbumArt(albumId)
                                }
                                else -> null
                            } ?: ""
                            // Image and other projections have no duration column, so those rows
                            // get 0.
                            val mediaDuration = when (MediaSettings.current.mediaType) {
                                MediaType.VIDEO -> getLong(getColumnIndex(projection[4]))
                                MediaType.AUDIO -> getLong(getColumnIndex(projection[4]))
                                else -> null
                            } ?: 0L
                            // An empty or null path, or one File rejects, gives no file, and the
                            // row is skipped below.
                            val file: File? = when (mediaPath) {
                                "", null -> null
                                else -> try {
                                    File(mediaPath)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            // Rows whose file does not exist on disk are dropped.
                            if (file?.exists() == true) {
                                when (MediaSettings.current.mediaType) {
                                    // A zero bound means no limit on that side.
                                    MediaType.AUDIO, MediaType.VIDEO -> {
                                        when {
                                            // With both bounds set the range is inclusive; for
                                            // 5000..60000, a 60000 ms clip is kept and a 3000 ms
                                            // one is dropped.
                                            minDurationMs > 0L && maxDurationMs > 0L -> {
                                                if (minDurationMs <= mediaDuration &&
                                                    maxDurationMs >= mediaDuration
                                                ) {
                                                    addToFolder(
                                                        mediaFolderId,
                                                        MiMedia(
                                                            mediaId,
                                                            mediaTitle,
                                                            mediaPath,
                                                            mediaDuration,
                                                            thumb
                                                        )
                                                    )
                                                }
                                            }
                                            // Only a maximum is set, so any duration up to it is
                                            // kept.
                                            minDurationMs == 0L && maxDurationMs != 0L -> {
                                                if (mediaDuration <= maxDurationMs) {
                                                    addToFolder(
                                                        mediaFolderId,
                                                        MiMedia(
                                                            mediaId,
                                                            mediaTitle,
                                                            mediaPath,
                                                            mediaDuration,
                                                            thumb
                                                        )
                                                    )
                                                }
                                            }
                                            // Only a minimum is set, so any duration from it
                                            // upward is kept.
                                            maxDurationMs == 0L && minDurationMs != 0L -> {
                                                if (minDurationMs <= mediaDuration) {
                                                    addToFolder(
                                                        mediaFolderId,
                                                        MiMedia(
                                                            mediaId,
                                                            mediaTitle,
                                                            mediaPath,
                                                            mediaDuration,
                                                            thumb
                                                        )
                                                    )
                                                }
                                            }
                                            else -> {
                                                // Both bounds are zero, so every audio or video row
                                                // with an existing file is kept.
                                                addToFolder(
                                                    mediaFolderId, MiMedia(
                                                        mediaId, mediaTitle, mediaPath,
                                                        mediaDuration, thumb
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    else -> {
                                        // Images and other files are not filtered by duration.
                                        addToFolder(
                                            mediaFolderId,
                                            MiMedia(mediaId, mediaTitle, mediaPath, mediaDuration, thumb)
                                        )
                                    }
                                }
                            }
                        } while (cursor.moveToPrevious())
                    }
                }
            } catch (e: Exception) {
                // A read failure fails the whole call; folders stays empty, though foldersById
                // keeps what was added before the error.
                return@let Single.error(e)
            } finally {
                // finally runs before the early return too, so the cursor is closed on both paths.
                cursor.close()
            }
            // The map's values are copied only after the cursor has been fully read.
            this.folders.addAll(foldersById.values)
            Single.just(this.folders)
        } ?: Single.error(Throwable())
    }

    /**
     * Looks up one album row by id and returns its ALBUM_ART path, or an empty string when the
     * album is absent or the column is null.
     */
    private fun getAlbumArt(albumId: String): String {
        var albumArt = ""
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM_ART),
            "${MediaStore.Audio.Albums._ID}=$albumId", null, null
        )
        if (cursor != null) {
            if (cursor.count > 0 && cursor.moveToFirst()) {
                val columnIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART)
                val container: String? =
                    if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
                if (container != null) {
                    albumArt = container
                }
            }
        }
        // The cursor is closed whether or not a row was found.
        cursor?.close()
        return albumArt
    }

    /**
     * fetchFolders and fetchMedia read columns by index, so order matters: positions 0 to 2 are
     * id, title and file path in every branch.
     */
    private fun getProjection(): Array<String> {
        return when (MediaSettings.current.mediaType) {
            // Audio groups by album name and carries album_id at index 5 for the art lookup.
            MediaType.AUDIO -> {
                arrayOf(
                    "_id",
                    "title",
                    "_data",
                    "album",
                    "duration",
                    "album_id"
                )
            }
            MediaType.IMAGE -> {
                arrayOf(
                    "_id",
                    "title",
                    "_data",
                    "bucket_display_name"
                )
            }
            MediaType.VIDEO -> {
                arrayOf(
                    "_id",
                    "title",
                    "_data",
                    "bucket_display_name",
                    "duration"
                )
            }
            else -> {
                // Generic files group by parent, the id of their parent directory.
                arrayOf(
                    "_id",
                    "title",
                    "_data",
                    "parent"
                )
            }
        }
    }

    /**
     * Returns all rows as a flat list, newest first, without the existence, extension or duration
     * checks of fetchFolders; duration is 0 and no thumbnail is set.
     */
    override fun fetchMedia(): Single<ArrayList<MiMedia>> {
        val projection = getProjection()
        val cursor = queryMedia(projection)
        return cursor?.let {
            val data = arrayListOf<MiMedia>()
            try {
                cursor.run {
                    if (moveToLast()) {
                        do {
                            val mediaId = getLong(getColumnIndex(projection[0]))
                            val mediaTitle = getString(getColumnIndex(projection[1]))
                            val mediaPath = getString(getColumnIndex(projection[2]))
                            data.add(MiMedia(mediaId, mediaTitle, mediaPath, 0L))
                        } while (cursor.moveToPrevious())
                    }
                }
            } catch (e: Exception) {
                // Rows read before the failure are still returned.
            } finally {
                cursor.close()
            }
            Single.just(data)
        } ?: Single.error(Throwable())
    }

    /**
     * Each type queries its own MediaStore collection sorted by DATE_ADDED ascending, which
     * callers read backwards; only OTHER adds a selection.
     */
    private fun queryMedia(ss: Array<String>): Cursor? {
        return when (MediaSettings.current.mediaType) {
            MediaType.AUDIO -> context.contentResolver
                .query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ss, null, null,
                    MediaStore.MediaColumns.DATE_ADDED
                )
            MediaType.IMAGE -> context.contentResolver
                .query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ss, null, null,
                    MediaStore.MediaColumns.DATE_ADDED
                )
            MediaType.VIDEO -> context.contentResolver
                .query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ss, null, null,
                    MediaStore.MediaColumns.DATE_ADDED
                )
            MediaType.OTHER -> {
                // Extensions with no known MIME type are skipped; each match is quoted for the IN
                // list, so ["pdf"] gives mime_type IN ('application/pdf').
                val mimeTypes = arrayListOf<String>()
                MediaSettings.current.allowedExtensions.forEach {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)?.let {
                        mimeTypes.add("'$it'")
                    }
                }
                val query = "${MediaStore.MediaColumns.MIME_TYPE} IN (${mimeTypes.joinToString()})"
                context.contentResolver
                    .query(
                        MediaStore.Files.getContentUri("external"), ss, query, null,
                        MediaStore.MediaColumns.DATE_ADDED
                    )
            }
        }
    }
}
