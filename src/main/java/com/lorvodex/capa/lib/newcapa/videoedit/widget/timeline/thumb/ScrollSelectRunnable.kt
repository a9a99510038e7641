/*
 * Posted to the timeline list by AutoSeekSelectAction; it selects the stored position first, then
 * places the selection view over the stored item view.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import com.lorvodex.capa.lib.R

class ScrollSelectRunnable(
    private val autoSeek: AutoSeekSelectAction
) : Runnable {
    override fun run() { autoSeek.layout.selectIndex(autoSeek.position); val vs = autoSeek.layout.findViewById<ThumbSelectView>(R.id.timeSelectView); vs.showAt(autoSeek.view) }
}
