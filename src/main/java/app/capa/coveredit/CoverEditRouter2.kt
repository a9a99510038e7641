/*
 * Wraps a CoverEditView and exposes two of its child FrameLayouts, looked up by resource id, as
 * ViewGroup containers.
 */
package app.capa.coveredit

import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.CoverEditView

class CoverEditRouter2(view: CoverEditView) : ViewWrapper<CoverEditView>(view) {
    val pageJumpLayout: ViewGroup
        get() {
            // The lookup runs again on every read; nothing is cached.
            return view.findViewById<FrameLayout>(R.id.pageJumpLayout)
        }

    val coverCompileLayout: ViewGroup
        get() {
            return view.findViewById<FrameLayout>(R.id.coverCompileLayout)
        }
}
