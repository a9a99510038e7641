/*
 * Routes three action payloads to album loading, URL preview and image saving, and keeps the album
 * selection model that select, move, indexOf, getImageList and getCount query. loadAlbum has to
 * run with a key present in AlbumCache before selection works: until then the model is null, so
 * select and move do nothing, indexOf returns -1 and the counts are empty. Saving asks for storage
 * permission, finds a local file, copies it to the public Pictures folder and shows a toast with
 * the result.
 */
package album.preview.action

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Environment
import album.loader.AlbumCache
import album.loader.AlbumSelection
import album.model.MediaItem
import album.scale.view.ImageCache
import app.album.util.ToastHelper
import app.lifecycle.BasePresenter
import app.lifecycle.PayloadHolder
import com.facebook.common.util.UriUtil
import com.facebook.imageformat.ImageFormatChecker
import com.lorvodex.xhs.album.R
import xy.utils.device.FileUtils
import xy.utils.device.HashUtils
import xy.utils.permission.PermissionHelper
import java.io.File

class AlbumActionPresenter(
    private val view: AlbumView2,
    private val context: Context
) : BasePresenter() {

    /**
     * The payload is an empty string, so everything the action needs is in its own fields.
     */
    class ShowImagesAction(
        val image: ArrayList<String>,
        val position: Int,
    ) : PayloadHolder<Any>("")

    /**
     * The position is also passed as the payload, and albumDataKey is the lookup key for
     * AlbumCache.
     */
    class LoadAlbumAction(
        var albumDataKey: String,
        val position: Int,
        val onlyShowSelected: Boolean,
        val maxCount: Int
    ) : PayloadHolder<Int>(position)

    class SaveImageAction(val uri: Uri) :
        PayloadHolder<Uri>(uri)

    /**
     * Stays null until loadAlbum finds its key in AlbumCache.
     */
    private var medialSelectedModel: AlbumSelection? = null
    private var imageList: ArrayList<MediaItem>? = null

    fun getView() = view

    fun getContext() = context

    /**
     * Any other PayloadHolder subclass matches no branch and is ignored without a callback.
     */
    override fun <T> dispatchAction(action: PayloadHolder<T>) {
        when (action) {
            is LoadAlbumAction -> loadAlbum(action)
            is ShowImagesAction -> showImages(action)
            is SaveImageAction -> saveImage(action)
        }
    }

    fun move(oldPosition: Int, newPosition: Int): MediaItem? {
        return medialSelectedModel?.move(oldPosition, newPosition)
    }

    private fun saveImage(action: SaveImageAction) {
        PermissionHelper.request(
            view.hostActivity(),
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            { result ->
                if (result?.isGranted() == true) {
                    // network images are taken from the local image cache
                    val file = if (UriUtil.isNetworkUri(action.uri)) {
                        ImageCache.getCachedFilePath(action.uri.toString())?.let {
                            File(it)
                        }
                    } else {
                        File(action.uri.path)
                    }

                    if (file == null) {
                        ToastHelper.show(context.getString(R.string.album_save_img_failed))
                        return@request
                    }

                    // Takes the extension from the detected image format and falls back to the
                    // file's whole name when the format has none.
                    var suffix =
                        ImageFormatChecker.getImageFormat(file.absolutePath).fileExtension ?: file.name
                    // The URI hash plus the current milliseconds gives a new name each time, so
                    // saving the same image twice makes two files.
                    val destFileName =
                        "${
                            HashUtils.hash(
                                action.uri.toString()
                            )
                        }_${System.currentTimeMillis()}.$suffix"
                    // The MIME type is always image/jpeg whatever the suffix, and the returned
                    // Boolean picks which toast to show.
                    if (FileUtils.copyToPublicDirectory(
                            file,
                            Environment.DIRECTORY_PICTURES,
                            destFileName,
                            false,
                            "image/jpeg"
                        )
                    ) {
                        ToastHelper.show(context.getString(R.string.album_save_img_success))
                    } else {
                        ToastHelper.show(context.getString(R.string.album_save_img_failed))
                    }
                } else {
                    // A denied or null permission result also ends in the failure toast.
                    ToastHelper.show(context.getString(R.string.album_save_img_failed))
                }
            }
        )
    }

    private fun loadAlbum(action: LoadAlbumAction) {
        // When the key is missing nothing happens, and the view is not told.
        AlbumCache.get(action.albumDataKey)?.let { pair ->
            medialSelectedModel = pair.first
            // onlyShowSelected shows a new copy of the selected items; otherwise the cached list
            // itself is shown.
            val list = if (action.onlyShowSelected)
                pair.first.getSelectedItems().toCollection(ArrayList())
            else
                pair.second

            imageList = list
            view.showAlbum(list, action.position, action.maxCount)
        }
    }

    private fun showImages(action: ShowImagesAction) {
        // Wraps each URL in a MediaItem that has only its path set.
        val list = action.image.map { url ->
            MediaItem().apply {
                this.path = url
            }
        }.toCollection(ArrayList())
        view.showImages(list, action.position)
    }

    fun select(data: MediaItem) {
        medialSelectedModel?.let {
            // The full check comes first: an unselected item reports the limit, while an already
            // selected item goes on to the ignore check.
            if (it.isFull() && it.isSelected(data).not()) {
                view.onSelectLimitReached()
                return
            }
            // Ignored items are neither added nor reported to the view.
            if (it.shouldIgnore(data)) {
                return
            }
            it.add(data)
            view.onItemSelected(data)
        }
    }

    fun indexOf(data: MediaItem) = medialSelectedModel?.indexOf(data) ?: -1

    fun getImageList(): ArrayList<MediaItem> {
        // Returns a new ArrayList each call, or an empty one before an album is loaded.
        return medialSelectedModel?.getSelectedItems()?.toCollection(ArrayList()) ?: arrayListOf()
    }

    fun getCount(): Int {
        return medialSelectedModel?.getSelectedItems()?.size ?: 0
    }


}
