/*
 * Wraps the delete-take view, and each method looks up an option TextView by id on every call. The
 * click methods return throttled streams that DelTakeController subscribes to in onAttach. The
 * visibility setters are what applyDialogType calls to show or hide options.
 */
package app.capture.deltake

import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.capture.deltakevideo.DelTakeVideoView
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks

class DelTakeVideoPresenter (view: DelTakeVideoView) : ViewWrapper<DelTakeVideoView>(view){
    fun clicksCancel() = view2.findViewById<TextView>(R.id.cancel).throttleClicks()
    fun clicksDelLastSlice() = view2.findViewById<TextView>(R.id.delLastSlice).throttleClicks()
    fun clicksExitCapture() = view2.findViewById<TextView>(R.id.exitCapture).throttleClicks()
    fun clicksReCapture() = view2.findViewById<TextView>(R.id.reCapture).throttleClicks()
    /**
     * Each setter targets the same id as one of the click streams above, so hiding an option here
     * acts on the view whose taps are streamed.
     */
    fun setDelLastSliceVisible(show: Boolean) = view2.findViewById<TextView>(R.id.delLastSlice).showIf(show)
    fun setExitCaptureVisible(show: Boolean) = view2.findViewById<TextView>(R.id.exitCapture).showIf(show)
    fun setReCaptureVisible(show: Boolean) = view2.findViewById<TextView>(R.id.reCapture).showIf(show)
}
