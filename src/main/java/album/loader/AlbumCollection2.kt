/*
 * Loads the media of one Album2 through an AndroidX LoaderManager and passes each resulting Cursor
 * to an AlbumMediaCallbacks. attach must be called first, because it supplies the activity, the
 * callbacks and the LoaderManager. loadAlbum then puts the album in a Bundle and either starts the
 * loader or restarts it. onCreateLoader builds the loader with AlbumLoaderFactory2, passing 1 when
 * excludeVideo is set and 0 otherwise. release destroys the loader and clears the manager, so
 * loadAlbum does nothing until attach runs again.
 */
package album.loader

import album.callback.AlbumMediaCallbacks
import album.entity.Album2
import album.factory.AlbumLoaderFactory2
import android.database.Cursor
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

/**
 * 媒体文件加载器
 * 基于 Loader 加载专辑内的媒体文件
 */
class AlbumCollection2 : LoaderManager.LoaderCallbacks<Cursor> {

    private val loaderId = 0x02

    private var excludeVideo = false
    /**
     * The flag is read only in onCreateLoader, so it affects loaders created or restarted after
     * this call.
     */
    fun setExcludeVideo(excludeVideo: Boolean) {
        this.excludeVideo = excludeVideo
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val c = fragmentActivity
        if (c == null) throw NullPointerException("AlbumCollection.onCreateLoader context 不能为空")
        // When args or the album entry is missing, the query falls back to a default Album2.
        val album = args?.getParcelable<Album2>("arg_album") ?: Album2()
        return AlbumLoaderFactory2.newInstance(c, album, if (excludeVideo) 1 else 0)
    }


    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // Null cursors are dropped, so the callbacks only receive non-null results.
        if (data != null) {
            albumMediaCallbacks?.onAlbumMediaLoad(data)
        }
    }

    fun loadAlbum(album: Album2) {
        // The first call creates the loader. Later calls restart it, because initLoader on an
        // existing loader would keep the old album argument.
        val loader: Loader<Cursor>? = loaderManager?.getLoader<Cursor>(loaderId)
        if (loader == null) {
            val args = Bundle()
            args.putParcelable("arg_album", album)
            loaderManager?.initLoader<Cursor>(loaderId, args, this)
        } else {
            val args = Bundle()
            args.putParcelable("arg_album", album)
            loaderManager?.restartLoader<Cursor>(loaderId, args, this)
        }
    }


    private var fragmentActivity: FragmentActivity? = null
    private var albumMediaCallbacks: AlbumMediaCallbacks? = null
    private var loaderManager: LoaderManager? = null
    fun attach(fragmentActivity: FragmentActivity, albumMediaCallbacks: AlbumMediaCallbacks) {
        this.fragmentActivity = fragmentActivity
        this.albumMediaCallbacks = albumMediaCallbacks
        this.loaderManager = LoaderManager.getInstance(fragmentActivity)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        albumMediaCallbacks?.onAlbumMediaReset()
    }

    fun release() {
        // After this, every manager call in the class is a safe call on null, so loadAlbum and
        // release do nothing.
        loaderManager?.destroyLoader(loaderId)
        this.loaderManager = null
    }

}
