/*
 * Defers a reset of one sticker view through the layout's resetPasterView, done only if the
 * refresh flag was set when it was built; otherwise running it does nothing.
 */
package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import app.capa.textedit.widget.BaseStickerView

class PasterUpdateRunnable(
    private val view: BaseStickerView,
    private val layout: CapaImageFloatContainerLayout,
    private val model: CapaPasterBaseModel,
    private val refresh: Boolean
) : Runnable {

    override fun run() {
        if (refresh) {
            layout.resetPasterView(view)
        }
    }
}
