/*
 * Turns LocationStickerData into a CapaStickerModel. A StickerLayoutView is built from the
 * registry config for the dynamic sticker type, wrapped in a WaterMarkerSticker, and then given
 * the data's type, id and categories.
 */
package app.common.core

import android.content.Context
import app.cover.CapaStickerModel
import app.cover.WaterMarkerSticker
import app.sticker.effect.LocationStickerData
import app.tags.loadmore.StickerLayoutView
import tags.sticker.location.StickerActionRegistry

object StickerActionFactory {

    fun createStickerModel(context: Context, data: LocationStickerData): CapaStickerModel {
        val stickerView = StickerLayoutView(
            context,
            StickerActionRegistry.getStickerConfig(data.dynamicStickerType.ordinal),
            data.dynamicStickerType.ordinal
        )

        return WaterMarkerSticker(stickerView, 11).apply {
            setStickerSource("capa_dynamic_sticker")
            setIndex(-1)
            data.stickerType.let { setStickerType(it) }
            data.stickerId.let { setStickerId(it) }
            data.firstCategory.let { setFirstCategory(it) }
            data.subCategory.let { setSubCategory(it) }
            // The enum ordinal is stored here and also used above as the config key, so reordering
            // the enum constants changes both.
            data.dynamicStickerType.ordinal.let { setDynamicStickerType(it) }
        }
    }
}
