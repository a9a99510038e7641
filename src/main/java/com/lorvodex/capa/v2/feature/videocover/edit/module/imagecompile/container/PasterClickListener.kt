/*
 * Click handler for one sticker view that reports the view to the layout's paster listener as
 * selected and, for image stickers, also notifies the image sticker listener.
 */
package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import android.view.View
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import app.capa.textedit.widget.BaseStickerView
import app.capa.textedit.widget.ImageStickerView

class PasterClickListener(
    private val view: BaseStickerView,
    private val layout: CapaImageFloatContainerLayout,
    private val model: CapaPasterBaseModel,
    private val selected: Boolean,
    private val visible: Boolean,
    private val editable: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        layout.pasterEventListener?.onPasterSelected(view)
        // Both listeners are nullable, so each call is skipped when the layout has none set; the
        // selection callback always runs first.
        if (view is ImageStickerView) {
            layout.imageStickerActionListener?.onImageStickerClick()
        }
    }
}
