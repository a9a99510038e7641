package capa.album.content.item.di

import capa.album.model.AlbumItem2

/** One cell of the album grid: the device's photo or video and whether it is picked (then shaded). */
class AlbumMediaItem(val item: AlbumItem2, var isSelected: Boolean) {
    val isShadowVisible: Boolean
        get() = isSelected
}
