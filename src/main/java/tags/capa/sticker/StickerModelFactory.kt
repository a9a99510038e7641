/*
 * Builds a sticker model for a floating sticker: it resolves the page type id, creates the sticker
 * view, wraps the view in a TagStickerView and links model and view to each other.
 */
package tags.capa.sticker

import app.cover.CapaStickerModel
import app.cover.TagStickerView
import app.sticker.FloatingStickModel
import app.tags.loadmore.PageTypes
import app.tags.serialize.MeldeBexCallback
import tags.sticker.view.CapaPageParent

class StickerModelFactory {


    companion object StickerModelCreator {

        fun createStickerMode(floatPageView: CapaPageParent, floatingStickModel: FloatingStickModel): CapaStickerModel? {
            val typeId = PageTypes.HELPER.getTypeId(floatingStickModel.pageType)
            val sticker = MeldeBexCallback.StickerViewFactory.createStickerView(floatPageView, floatingStickModel)
            val capaStickerModel = TagStickerView(sticker, typeId)
            capaStickerModel.meldeBexModel = floatingStickModel
            // This back-reference lets the view reach the model that wraps it, and it is set
            // before the model is returned.
            sticker.capaStickerMode = capaStickerModel
            return capaStickerModel
        }
    }


}
