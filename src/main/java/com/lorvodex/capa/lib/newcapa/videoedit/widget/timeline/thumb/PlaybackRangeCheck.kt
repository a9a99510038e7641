/*
 * Wraps the range test as a Boolean-returning function object, so it can be passed where a lambda
 * is expected; invoke just forwards to isPlaybackInRange.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import android.view.View
import app.capa.edit.render.RenderProxy

/**
 * True when the item is already selected or the player position lies within [start, end].
 */
class PlaybackRangeCheck(
    private val start: Long,
    private val end: Long,
    private val player: RenderProxy,
    private val layout: MainTrackLayout,
    private val position: Int,
    private val index: Int,
    private val selected: Boolean,
    private val view: View
) : Function0<Boolean> {
    fun isPlaybackInRange(): Boolean {
        return if (selected) true else {
            val endPos = end
            val startPos = start
            val currentPos = player.getCurrentPosition()
            // Both ends are inclusive: with start 1000 and end 2000, a position of 2000 gives true
            // and 2001 gives false.
            !(startPos > currentPos || endPos < currentPos)
        }
    }

    override fun invoke(): Boolean { return isPlaybackInRange() }
}
