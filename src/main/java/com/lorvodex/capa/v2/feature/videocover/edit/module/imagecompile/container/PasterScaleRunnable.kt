/*
 * Applies a sticker model to its view when run: it takes the model's scale when the layout's
 * needsScaleUpdate check passes, shows the view if asked, and, for image pasters, applies the
 * sticker image.
 */
package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import android.view.View
import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import app.capa.textedit.widget.BaseStickerView
import app.capa.textedit.widget.ImagePasterView

class PasterScaleRunnable(
    private val view: BaseStickerView,
    private val layout: CapaImageFloatContainerLayout,
    private val model: CapaPasterBaseModel,
    private val selected: Boolean,
    private val visible: Boolean,
    private val editable: Boolean
) : Runnable {
    override fun run() {
        if (layout.needsScaleUpdate(view, model)) {
            // A new scale changes the view's size, so the container is asked to lay out again
            // right after.
            view.scale = model.getPasterScale()
            layout.requestLayout()
        }
        // This only ever makes the view visible; a false flag leaves its current visibility as it
        // is.
        if (visible) {
            view.setVisibility(View.VISIBLE)
        }
        // The image is applied only when the view is an ImagePasterView and the model is a
        // CapaPasterStickerModel; other pairs skip it.
        if (view is ImagePasterView) {
            if (model is CapaPasterStickerModel) {
                layout.applyStickerImage(view, model)
            }
        }
    }
}
