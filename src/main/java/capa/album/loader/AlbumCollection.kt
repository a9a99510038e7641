/*
 * Drives one cursor loader for album data through the activity's LoaderManager and forwards its
 * results to an AlbumCallbacks. attach must run first to supply the context, manager and
 * callbacks; until then startLoading and reloadAlbums do nothing because every manager call is
 * null-safe. The constructor type picks which loader class onCreateLoader builds. Each finished
 * load is handed to the callbacks and then its loader is destroyed.
 */
package capa.album.loader

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.annotation.NonNull
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * 图片资源加载器：异步加载
 */
class AlbumCollection(val type: Int) : LoaderManager.LoaderCallbacks<Cursor> {
    // 创建的上下文环境 弱引用
    private var context: WeakReference<Context>? = null
    // 加载器创建，触发加载器的获取
    private var loaderManager: LoaderManager? = null
    // 加载（成功/失败）时返回的数据
    private var albumCallbacks: AlbumCallbacks? = null
    // 加载器的id
    private var loaderId: Int = 0

    // 创建加载器 根据type进行分类处理
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val ctx = context
        // Throws if attach never ran or the activity has been collected, since the loader needs a
        // live context.
        Objects.requireNonNull(ctx?.get(), "AlbumCollection.onCreateLoader context 不能为空")
        val cursorLoader: CursorLoader = when (type) {
            // Type 2 selects SpecialAlbumLoader; any other value, e.g. 0, goes to AlbumLoader
            // along with that type.
            2 -> SpecialAlbumLoader.newInstance(context?.get()!!)
            else -> AlbumLoader.newInstance(context?.get()!!, type)
        }
        return cursorLoader

    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor) {
        val ctx = context?.get()
        albumCallbacks?.onAlbumLoaded(this, cursor)
        // 完成加载的任务后，销毁加载器
        loaderManager?.destroyLoader(loaderId)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        val ctx = context?.get()
        albumCallbacks?.onAlbumReset(this)
    }

    // 初化相关的数据源（上下文及相关回调）
    fun attach(@NonNull context: FragmentActivity, @NonNull albumCallbacks: AlbumCallbacks) {
        this.context = WeakReference(context)
        this.loaderManager = context.supportLoaderManager
        this.albumCallbacks = albumCallbacks
    }

    fun detach() {
        loaderManager?.destroyLoader(loaderId)
        albumCallbacks = null
    }

    fun startLoading() {
        // Because onLoadFinished destroys the loader, the next call usually finds none and takes
        // initLoader; restartLoader covers a load still in progress.
        if(loaderManager?.getLoader(loaderId) == null) {
            loaderManager?.initLoader(loaderId, Bundle(), this)
        } else {
            loaderManager?.restartLoader(loaderId, Bundle(), this)
        }
    }

    // 重新加载
    fun reloadAlbums() {
        // Switches to id 1; initLoader reuses a loader already registered under that id rather
        // than creating a new one.
        loaderId = 1
        loaderManager?.initLoader(loaderId, Bundle(), this)
    }
}
