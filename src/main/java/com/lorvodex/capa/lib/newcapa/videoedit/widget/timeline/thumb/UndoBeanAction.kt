/*
 * Passes an undo Controller on to the thumb selection listener; invoke simply forwards its
 * argument to applyUndoBean.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import capa.image.download.k.Controller

class UndoBeanAction(
    private val undoRef: Any,
    private val listener: MainTrackLayout.ThumbSelectListener,
    private val redoRef: Any,
    private val index: Int
) : Function1<Controller?, Unit> {
    fun applyUndoBean(undoBean: Controller?) {
        // A null controller throws NullPointerException here, before the listener is reached.
        listener.applyBean(undoBean!!)
    }

    override fun invoke(p1: Controller?) { applyUndoBean(p1) }
}
