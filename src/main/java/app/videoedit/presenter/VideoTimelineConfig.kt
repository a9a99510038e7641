/*
 * Holds timeline constants and picks the minimum clip duration for a slice index from the current
 * session's editable video.
 */
package app.videoedit.presenter

import xy.utils.device.DisplayUtils
import capa.session.CapaSession
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType

object VideoTimelineConfig {
    val AUTO_EDGE_SCROLL_THRESHOLD = DisplayUtils.dp2px(65f)
    const val TIMELINE_THUMB_SIZE = 100
    private const val MIN_CLIP_DURATION = 1000

    private const val MIN_CLIP_DURATION_WITH_TRANSITION = MIN_CLIP_DURATION

    /**
     * The getter runs on every read, so each call uses whatever session CapaSessionManager returns
     * at that moment.
     */
    private val session: CapaSession
        get() = CapaSessionManager.getOrStartSession()

    fun getTransitionDuration(index: Int): Int {
        val sliceList = session.postModel.editableVideo?.sliceList ?: return MIN_CLIP_DURATION
        val hasTransition = sliceList.getOrNull(index)?.transition?.run { type != VideoTransitionType.NONE } ?: false
        // For index 0, getOrNull(-1) yields null, so hasTransitionBefore is false; a null
        // transition counts as none.
        val hasTransitionBefore = sliceList.getOrNull(index - 1)?.transition?.run { type != VideoTransitionType.NONE } ?: false
        return if (hasTransition) MIN_CLIP_DURATION_WITH_TRANSITION else if (hasTransitionBefore) MIN_CLIP_DURATION_WITH_TRANSITION else MIN_CLIP_DURATION
    }
}
