package capa.media.album

import android.content.Context
import album.preload.AlbumPreloadManager

/**
 * The album's media as the app holds it between screens: the first page the preload cached
 * (AlbumPreloadManager). reset() drops it, so the album queries the device again (e.g. once a
 * storage permission is granted anew).
 */
class AlbumLoader private constructor() {

    fun reset() {
        AlbumPreloadManager.INSTANCE.dispose()
        AlbumPreloadManager.INSTANCE.setAlbumMediaFirstPageCache(null)
        AlbumPreloadManager.INSTANCE.setPreCacheAlbumPreviewData(null)
    }

    companion object {
        private val instance = AlbumLoader()

        @JvmStatic
        fun getInstance(context: Context): AlbumLoader = instance
    }
}
