/*
 * Passes a redo Controller on to the thumb selection listener; invoke simply forwards its argument
 * to applyRedoBean.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import capa.image.download.k.Controller

class RedoBeanAction(
    private val undoRef: Any,
    private val listener: MainTrackLayout.ThumbSelectListener,
    private val redoRef: Any,
    private val index: Int
) : Function1<Controller?, Unit> {
    fun applyRedoBean(redoBean: Controller?) {
        // A null controller throws NullPointerException here, before the listener is reached.
        listener.applyBean(redoBean!!)
    }

    override fun invoke(p1: Controller?) { applyRedoBean(p1) }
}
