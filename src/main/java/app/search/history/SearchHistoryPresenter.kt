/*
 * Wraps a SearchHistoryView for its callers. Two render modes set the view's line count and
 * view-more flag before passing the list to renderHistory, and two methods expose click streams
 * from the view.
 */
package app.search.history

import android.widget.ImageView
import app.core.controller.ViewWrapper
import xy.utils.ext.throttleClicks
import xy.utils.ext.showIf
import com.telnono.search.R
import com.telnono.search.entities.SearchHistoryBean
import com.telnono.search.trending.history.SearchHistoryView
import io.reactivex.Observable

class SearchHistoryPresenter(view: SearchHistoryView) : ViewWrapper<SearchHistoryView>(view) {

    fun showHistory(data: List<SearchHistoryBean>) {
        view.showIf(data.isNotEmpty()) {
            view.historyLineCount = 2
            view.isShowViewMore = false
            view.renderHistory(data)
        }
    }

    fun deleteClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.historyDelete).throttleClicks()
    }

    /**
     * Unlike showHistory, this uses four lines and has no emptiness check, so an empty list still
     * reaches renderHistory.
     */
    fun showHistoryList(data: List<SearchHistoryBean>) {
        view.historyLineCount = 4
        view.isShowViewMore = false
        view.renderHistory(data)
    }

    fun positionClicks(): Observable<Int> {
        return view.getHistoryItemClickStream()
    }
}
