/*
 * Wraps the dialog view and exposes a throttled click stream for cancel, a merged stream for the
 * three post-mode buttons, and a setter for the title text. The controller subscribes to both
 * streams on attach.
 */
package app.publish.videomode

import android.widget.FrameLayout
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.top.R
import com.lorvodex.top.webview.media.SelectVideoModeView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class SelectVideoModePresenter(view: SelectVideoModeView) : ViewWrapper<SelectVideoModeView>(view) {
    fun cancelClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.cancel).throttleClicks()
    }

    fun setTitle(it: String?) {
        val dialogTitle = view.findViewById<TextView>(R.id.dialogTitle)
        dialogTitle.text = it
    }

    // Emits the chosen post mode: template 2, camera 1, picture 0
    fun modeClicks(): Observable<Int> {
        // Each button keeps its own throttle inside merge, so quick taps on two different buttons
        // can both emit.
        return Observable.merge(
            view.findViewById<FrameLayout>(R.id.postModeTemplate).throttleClicks().map { 2 },
            view.findViewById<TextView>(R.id.postModeCamera).throttleClicks().map { 1 },
            view.findViewById<TextView>(R.id.postModePicture).throttleClicks().map { 0 },
        )
    }
}
