/*
 * Callback that receives a note's image sticker data, which may be null.
 */
package capa.image.tag.callback

import com.lorvodex.tags.library.entity.ImageStickerData

interface ImageStickerCallback {
    fun onImageStickersFetched(imageStickerDateList: List<ImageStickerData>?)
}
