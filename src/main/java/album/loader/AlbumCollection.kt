/*
 * Connects androidx LoaderManager to AlbumCallbacks for a single loader with id 1. attach stores
 * the activity, the callbacks and the activity's LoaderManager. loadAlbums then starts or restarts
 * the loader, which AlbumLoaderFactory builds from the activity. Results and resets are forwarded
 * to the callbacks with this object as the loader. Before attach, or after releaseLoader clears
 * the manager, loadAlbums does nothing.
 */
package album.loader

import android.database.Cursor
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import app.album.data.AlbumLoaderFactory
import app.album.loader.base.AlbumLoader
import album.callback.AlbumCallbacks
import java.util.Objects

class AlbumCollection : LoaderManager.LoaderCallbacks<Cursor>, AlbumLoader {
    private val loaderId = 1
    private var loaderManager: LoaderManager? = null
    private var callbacks: AlbumCallbacks? = null
    private var activity: FragmentActivity? = null

    override fun releaseLoader() {
        loaderManager?.destroyLoader(loaderId)
        loaderManager = null
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Fails fast with a NullPointerException if a loader is requested before attach stored an
        // activity.
        val context = Objects.requireNonNull(this.activity, "AlbumCollection.onCreateLoader context 不能为空")
        return AlbumLoaderFactory.newInstance(context)
    }

    override fun attach(fragmentActivity: FragmentActivity, albumCallbacks: AlbumCallbacks) {
        activity = fragmentActivity
        callbacks = albumCallbacks
        loaderManager = LoaderManager.getInstance(fragmentActivity)
    }

    override fun loadAlbums() {
        val loaderManager = loaderManager
        // A first call creates the loader with initLoader. Later calls use restartLoader, which
        // drops the previous cursor and queries again, so repeated calls refresh the albums.
        if (loaderManager?.getLoader<Cursor>(loaderId) == null) {
            loaderManager?.initLoader(loaderId, Bundle(), this)
        } else {
            loaderManager?.restartLoader(loaderId, Bundle(), this)
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        callbacks?.onAlbumLoaded(this, data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        callbacks?.onAlbumReset(this)
    }
}
