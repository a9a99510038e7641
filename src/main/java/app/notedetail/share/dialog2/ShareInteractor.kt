/*
 * Wraps the share view: lays out the two rows horizontally with the adapters it is given, hides
 * each row by its entry count, and exposes cancel taps.
 */
package app.notedetail.share.dialog2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.notedetail.R
import com.telnono.notedetail.share.v2.ShareView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The share panel's view side: the two horizontal rows (platforms, operations), each shown only
 * when it holds an entry, and the cancel button.
 */
class ShareInteractor(view: ShareView) : ViewWrapper<ShareView>(view) {

    /**
     * Looked up once, when this wrapper is built, so the view must already contain these ids.
     */
    private val shareList: RecyclerView = view.findViewById(R.id.shareList)
    private val operateList: RecyclerView = view.findViewById(R.id.operateList)

    fun bindAdapters(shareAdapter: MultiTypeAdapter, operateAdapter: MultiTypeAdapter) {
        // Each row gets its own horizontal, non-reversed layout manager.
        shareList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        shareList.adapter = shareAdapter
        operateList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        operateList.adapter = operateAdapter
    }

    fun setShareCount(count: Int) {
        // For example, a count of 3 shows the row and a count of 0 hides it, so it takes no space.
        shareList.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun setOperateCount(count: Int) {
        operateList.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * The cancel view is looked up on each call.
     */
    fun cancelClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.shareCancel).throttleClicks()
}
