/*
 * Defers a state update of one sticker view: running it passes the stored view to the container
 * layout's updateViewState.
 */
package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import app.capa.textedit.widget.BaseStickerView

class CaptureViewRefreshRunnable(
    private val view: BaseStickerView,
    private val layout: CapaImageFloatContainerLayout,
) : Runnable {
    override fun run() {
        layout.updateViewState(view)
    }
}
