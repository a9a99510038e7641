/*
 * Resolves a display type for each sticker in a list, loading a bitmap where one is allowed, and
 * maps that type to a page view. processStickers first marks every sticker -1 (unresolved). It
 * then settles each sticker either at once from its type string or later through BitmapCallback,
 * and rechecks the whole list after each one. stickerType is the only progress state shared by the
 * pending loads, and -1 falls through to the default view in createStickerView.
 */
package app.tags.serialize

import android.content.Context
import android.graphics.Bitmap
import app.sticker.FloatingStickModel
import app.tags.loadmore.CapaPagesView
import app.tags.loadmore.CapaPagesView2
import floating.stick.view.DarkAudioTagsView
import floating.stick.view.FloatingStickDefaultView
import app.core.tags.library.pages.loadmore.floating.FloatingStickExtraView
import tags.sticker.view.CapaPageParent

interface MeldeBexCallback {

    fun onStickerLoaded(sticker: FloatingStickModel)

    fun onStickerFailed(sticker: FloatingStickModel)

    /**
     * Default no-op, so implementers need only the per-sticker methods.
     */
    fun onBatchComplete(stickers: List<FloatingStickModel>) {}

    companion object {

        fun processStickers(
            context: Context,
            sourceType: Int,
            stickers: List<FloatingStickModel>,
            callback: MeldeBexCallback
        ) {
            // Every sticker must be unresolved before any is settled; otherwise an early check
            // could read stale types on later stickers and report the batch too soon.
            for (s in stickers) s.stickerType = -1
            for (sticker in stickers) {
                val imageTag = sticker.imageTag
                // The bitmap load is skipped when there is no imageTag, or when sourceType is 2
                // and presentEnable is 1; e.g. sourceType 2, presentEnable 1 and type "audio"
                // resolves straight to 3.
                if (imageTag != null && !(sourceType == 2 && imageTag.presentEnable == 1)) {
                    BitmapCallback.loadPopziBitmap(imageTag, context, object : BitmapCallback {
                        override fun onBitmapLoaded(bitmap: Bitmap?) {
                            // Type 2 is set whether or not bitmap is null.
                            sticker.stickerType = 2
                            callback.onStickerLoaded(sticker)
                            checkBatchComplete(stickers, callback)
                        }

                        override fun onLoadFailed() {
                            resolveSourceType(sticker)
                            callback.onStickerFailed(sticker)
                            checkBatchComplete(stickers, callback)
                        }
                    })
                } else {
                    // This path reports through onStickerLoaded even though no bitmap was loaded.
                    resolveSourceType(sticker)
                    callback.onStickerLoaded(sticker)
                    checkBatchComplete(stickers, callback)
                }
            }
        }

        fun createStickerView(pageView: CapaPageParent, sticker: FloatingStickModel): CapaPagesView2 {
            // Types 1 and -1 both reach the default view.
            return when (sticker.stickerType) {
                2 -> CapaPagesView(pageView, sticker)
                3 -> DarkAudioTagsView(pageView, sticker)
                4 -> FloatingStickExtraView(pageView, sticker)
                else -> FloatingStickDefaultView(pageView, sticker)
            }
        }

        /**
         * The result is the same as resolveSourceType alone: 1, 3 or 4, never 2; context is not
         * read.
         */
        fun resetAndResolveType(context: Context, sticker: FloatingStickModel) {
            sticker.stickerType = -1
            resolveSourceType(sticker)
        }

        // ============ private ============

        private fun resolveSourceType(sticker: FloatingStickModel) {
            sticker.stickerType = when (sticker.type) {
                "audio" -> 3
                "record" -> 4
                else -> 1
            }
        }

        // Reports the whole list once no sticker is left at type -1.
        private fun checkBatchComplete(stickers: List<FloatingStickModel>, callback: MeldeBexCallback) {
            val total = stickers.size
            var completed = 0
            for (s in stickers) {
                // completed doubles as the index, so the first -1 found aborts, and an empty list
                // never reaches onBatchComplete.
                if (stickers[completed].stickerType == -1) return
                // Fires only once the last index has been checked; e.g. three stickers typed 2, 3,
                // 1 reach completed 2 == total - 1.
                if (completed++ == total - 1) callback.onBatchComplete(stickers)
            }
        }
    }
}
