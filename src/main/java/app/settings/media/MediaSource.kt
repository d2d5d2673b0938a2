/*
 * Each call returns an RxJava Single that emits one whole list, either grouped into MediaFolder
 * objects or flat.
 */
package app.settings.media

import app.media.data.MiMedia
import app.media.folder.MediaFolder
import io.reactivex.Single

/**
 * Where the picker's media come from: by folder, or all at once.
 */
interface MediaSource {
    fun fetchFolders(): Single<ArrayList<MediaFolder>>

    fun fetchMedia(): Single<ArrayList<MiMedia>>
}
