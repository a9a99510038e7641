/*
 * Contract for fetching a note's image stickers, delivered through ImageStickerCallback.
 */
package capa.image.tag.callback

interface  ImageStickerFetcher {
    fun fetchImageStickers(noteId: String,imageFloatingTagFetchCallback: ImageStickerCallback)
}
