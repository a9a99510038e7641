/*
 * Receives album cursors or reset notices from an AlbumCollection.
 */
package capa.album.loader

import android.database.Cursor

// 相册加载结果回调
interface AlbumCallbacks {
    fun onAlbumLoaded(albumCollection: AlbumCollection, cursor: Cursor)
    fun onAlbumReset(albumCollection: AlbumCollection)
}
