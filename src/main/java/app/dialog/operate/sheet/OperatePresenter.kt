/*
 * Wraps the sheet's view. bindAdapter gives operateList a vertical linear layout manager and the
 * adapter, and cancelClicks exposes throttled clicks on operateCancel as an observable.
 */
package app.dialog.operate.sheet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.ui.R
import com.lorvodex.top.ui.dialog.operate.BottomSheetOperateDialogView
import xy.utils.ext.throttleClicks

class OperatePresenter(view: BottomSheetOperateDialogView) : ViewWrapper<BottomSheetOperateDialogView>(view) {

    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.operateList).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter would name the parameter, so this.adapter is needed to
            // set the RecyclerView's own property.
            this.adapter = adapter
        }
    }

    fun cancelClicks() = view.findViewById<android.view.View>(R.id.operateCancel).throttleClicks()
}
