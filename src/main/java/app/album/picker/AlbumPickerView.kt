/*
 * Declares what an album picker view must do: build album rows and media view holders, switch the
 * current album, fill the media list or show an empty state, and release its resources.
 */
package app.album.picker

import android.view.View
import android.view.ViewGroup
import app.album.picker.item.AlbumViewHolder
import app.lifecycle.AlbumHostActivity
import app.album.model.Album
import app.album.model.MediaItem

interface AlbumPickerView {
    fun initView()
    fun getAlbumView(album: Album, convertView: View?, parent: ViewGroup): View?
    fun onAlbumSelected(album: Album)
    fun setCurrentAlbum(album: Album)
    fun loadAllAlbums(allAlbumList: List<Album>)
    fun setMediaList(list: ArrayList<MediaItem>)
    fun hideEmptyView()
    fun showEmptyView()
    fun release()
    fun refreshMedia(data: MediaItem)
    fun createViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder
    fun bindViewHolder(holder: AlbumViewHolder, media: MediaItem)
    /**
     * The data argument defaults to null, so callers may omit it; the result pairs a String with
     * an Int.
     */
    fun getAlbumDataKey(data: MediaItem? = null): Pair<String, Int>
    fun getHostActivity(): AlbumHostActivity
}
