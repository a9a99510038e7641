/*
 * Posted by ViewScaleAction; it places the timeline's selection view over the item view that was
 * captured when the scale changed.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import android.view.View
import com.lorvodex.capa.lib.R

class ViewScaleRunnable(
    private val view: View,
    private val action: ViewScaleAction
) : Runnable {
    override fun run() { action.layout.findViewById<ThumbSelectView>(R.id.timeSelectView).showAt(view) }
}
