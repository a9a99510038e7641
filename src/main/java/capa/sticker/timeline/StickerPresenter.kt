/*
 * Exposes the sticker selection view, found by id inside the wrapped AddStickerView, and looks it
 * up again on each read.
 */
package capa.sticker.timeline

import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.sticker.AddStickerView

class StickerPresenter(view: AddStickerView) : ViewWrapper<AddStickerView>(view) {
    val capaStickerSelectView: AddStickerView get() = view.findViewById<AddStickerView>(R.id.capaStickerSelectView)
}
