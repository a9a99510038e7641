/*
 * Copies an image sticker's on-screen horizontal scale into its model by multiplying the
 * ImageContent matrix scale by the sticker view's own scale.
 */
package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import android.widget.ImageView
import com.lorvodex.capa.lib.R
import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import app.capa.textedit.widget.ImagePasterView

class PasterScaleMatrixRunnable(
    private val stickerModel: CapaPasterStickerModel?,
    private val view: ImagePasterView
) : Runnable {
    override fun run() {
        stickerModel?.getPasterImageBitmap()?.let { bitmap ->
            val matrixValue = FloatArray(9)
            (view.findCachedViewById(R.id.ImageContent) as ImageView?)?.imageMatrix?.getValues(matrixValue)
            // index 0 of the image matrix holds the horizontal scale
            val sxScale = matrixValue[0]
            // Stays 0 when no ImageContent view or matrix is found, so the model keeps its old
            // scale; for example, a matrix scale of 0.5 with a view scale of 2 stores 1.0.
            if (sxScale > 0) {
                stickerModel.setPasterScale(sxScale * view.scale)
            }
        }
    }
}
