/*
 * Gives each AlbumPickerListener callback shown here an empty body, and is open, so a subclass
 * overrides only the events it cares about.
 */
package app.album.picker

import app.album.model.Album
import app.album.model.MediaItem

open class EmptyAlbumPickerListener : AlbumPickerListener {
    override fun onMediaListEmpty(mediaListEmpty: Boolean) {}
    override fun onAlbumChanged(albumBean: Album) {}
    override fun onPreviewClick() {}
    override fun onConfirm() {}
    override fun onImageClick(imageBean: MediaItem, positionInAlbum: Int) {}
    override fun onCancel() {}
    override fun onBack() {}
    override fun onReset() {}
}
