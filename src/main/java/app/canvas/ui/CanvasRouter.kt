/*
 * Looks up two child views inside the wrapped CanvasView by resource id, the timeline layout and
 * the paint canvas, searching again on every call with no caching.
 */
package app.canvas.ui

import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasView
import com.lorvodex.capa.v2.framework.widget.frametimeline.FrameTimelineLayout

class CanvasRouter(view: CanvasView) :
    ViewWrapper<CanvasView>(view) {
    fun getTimeLineView(): FrameTimelineLayout {
        return view.findViewById<FrameTimelineLayout>(R.id.timeLineView)
    }

    fun getEditVideoPaint(): CanvasView {
        return view.findViewById<CanvasView>(R.id.editVideoPaint)
    }
}
