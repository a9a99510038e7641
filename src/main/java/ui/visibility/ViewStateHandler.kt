package ui.visibility

import androidx.lifecycle.Lifecycle
import com.lorvodex.redplayer.v2.RedVideoView

/**
 * What a video view's player does when the host screen's lifecycle changes.
 */
interface ViewStateHandler {
    fun handleLifecycleEvent(view: RedVideoView, event: Lifecycle.Event)
}
