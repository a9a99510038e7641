/*
 * Defers a relayout of a single sticker view: running it hands the stored view to the container
 * layout's updateViewLayout, nothing more.
 */
package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import app.capa.textedit.widget.BaseStickerView
import tags.address.AddressHolderAlt

class PasterRefreshRunnable(
    private val view: BaseStickerView,
    private val model: CapaPasterBaseModel,
    private val id: Int,
    private val layout: CapaImageFloatContainerLayout,
    private val addressHolder: AddressHolderAlt
) : Runnable {
    override fun run() {
        layout.updateViewLayout(view)
    }
}
