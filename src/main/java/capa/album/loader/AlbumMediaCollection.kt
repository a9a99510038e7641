/*
 * Loads the media of one chosen album through a LoaderManager cursor loader under the fixed id 2
 * and passes the cursor to an AlbumMediaCallbacks. attach must come before loadMedia. The album
 * travels to onCreateLoader inside the loader's args bundle. Results reach the callbacks only
 * while the weakly held context is still alive, and detach drops the loader, the callbacks and the
 * context.
 */
package capa.album.loader

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.annotation.NonNull
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import capa.album.model.Album
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * 图片资源加载器：异步加载
 * （1）能够获取指定的文件夹的所有文件
 */
class AlbumMediaCollection : LoaderManager.LoaderCallbacks<Cursor> {
    // 创建的上下文环境 弱引用
    private var context: WeakReference<Context>? = null
    // 加载器创建，触发加载器的获取
    private var loaderManager: LoaderManager? = null
    // 加载（成功/失败）时返回的数据
    private var albumMediaCallbacks: AlbumMediaCallbacks? = null
    // 加载器的id
    private val ID_LOADER: Int = 2

    // 开始加载图片 通过相册项，获取相分图片所有列表
    fun loadMedia(album: Album) {
        // An existing loader is restarted so the new album in the bundle is used; initLoader would
        // keep the old loader and its old args.
        if (loaderManager?.getLoader(ID_LOADER) == null) {
            loaderManager?.initLoader(ID_LOADER, Bundle().apply {
                putParcelable("arg_album", album)
            }, this)
        } else {
            loaderManager?.restartLoader(ID_LOADER, Bundle().apply {
                putParcelable("arg_album", album)
            }, this)
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val ctx = context
        Objects.requireNonNull(ctx?.get(), "AlbumMediaCollection.onCreateLoader context 不能为空")
        // 需要获取当前传递的album 的对象
        val album = args?.getParcelable<Album>("arg_album") ?: Album()
        return AlbumMediaLoader.newInstance(context?.get()!!, album, false, if (album.hasFlag()) 1 else 0)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor) {
        val ctx = context?.get()
        // Drops the result once the context is gone, e.g. after detach has cleared it.
        if (ctx != null) {
            albumMediaCallbacks?.onAlbumMediaLoaded(cursor)
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        val ctx = context?.get()
        ctx?.apply {
            albumMediaCallbacks?.onAlbumMediaReset()
        }
    }

    // 初化相关的数据源（上下文及相关回调）
    fun attach(@NonNull context: FragmentActivity, @NonNull albumMediaCallbacks: AlbumMediaCallbacks) {
        this.context = WeakReference(context)
        this.loaderManager = context.supportLoaderManager
        this.albumMediaCallbacks = albumMediaCallbacks
    }

    fun detach() {
        loaderManager?.destroyLoader(ID_LOADER)
        albumMediaCallbacks = null
        context = null
    }
}
