/*
 * Wraps an AlbumView and looks up its child with id albumContainer.
 */
package app.capa.album.di

import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.album.AlbumView

class AlbumViewHolder(view: AlbumView) : ViewWrapper<AlbumView>(view) {

    fun getAlbumView() = getView2().findViewById<AlbumView>(R.id.albumContainer)
}
