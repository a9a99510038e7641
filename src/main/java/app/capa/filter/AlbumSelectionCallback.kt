/*
 * Declares listener callbacks for checking, selecting, clicking and previewing album items,
 * opening video editing with a chosen list, and resetting the selection.
 */
package app.capa.filter

import capa.album.model.Album2
import capa.album.model.AlbumItem2
import capa.onekey.generate.OneKeyGenerateInfo
import com.lorvodex.capa.lib.video.entity.VideoTemplate

interface AlbumSelectionCallback {
    fun onCheckedIndexChanged(item: AlbumItem2?, position: Int, checkedIndex: Int, checkedChange: Boolean)
    fun onItemChecked(item: AlbumItem2?, checked: Boolean)
    /**
     * onItemClick, onPreviewVideo and onEntryVideoEditPage have empty default bodies, so
     * implementers need override only the other four.
     */
    fun onItemClick(item: AlbumItem2, position: Int) {}
    fun onItemSelected(album: Album2?, item: AlbumItem2?, position: Int, checked: Boolean, selectClick: Boolean)
    fun onPreviewVideo(item: AlbumItem2?, position: Int = 0) {}
    fun onEntryVideoEditPage(itemList: List<AlbumItem2>, videoTemplate: VideoTemplate? = null, oneKeyGenerate: OneKeyGenerateInfo?) {}
    fun onSelectionReset()
}
