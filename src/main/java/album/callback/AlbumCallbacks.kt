/*
 * Callback contract through which an AlbumLoader delivers its album Cursor and reset notices.
 */
package album.callback

import android.database.Cursor
import app.album.loader.base.AlbumLoader

interface AlbumCallbacks {
    fun onAlbumLoaded(albumLoader: AlbumLoader, cursor: Cursor)
    fun onAlbumReset(albumLoader: AlbumLoader)
}
