/*
 * Defers a text sticker update: running it first binds the text model to the container layout,
 * then asks the layout to update the state of the given view, always in that order.
 */
package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import android.view.View
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import java.util.concurrent.atomic.AtomicReference

class TextModelUpdateRunnable(
    private val view: View,
    private val model: CapaVideoTextModel,
    private val layout: CapaImageFloatContainerLayout,
    private val index: Int,
    private val captured: AtomicReference<Any?>,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        layout.bindTextModel(model)
        layout.updateViewState(view)
    }
}
