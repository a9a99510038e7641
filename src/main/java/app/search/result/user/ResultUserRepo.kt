package app.search.result.user

import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import fresco.extensions.loadMore
import io.reactivex.Observable

/**
 * The users tab's list: its adapter, paging, position and whether it is the page shown.
 */
class ResultUserRepo(view: SearchView2) : ViewWrapper<SearchView2>(view) {

    fun setAdapter(adapter: MultiTypeAdapter) {
        view.adapter = adapter
    }

    fun visibleChange(): Observable<Boolean> = view.visibleChanges()

    fun isVisible(): Boolean = view.isPageShown()

    /** Emits when the list is scrolled near its end while [canLoadMore] holds. */
    fun loadMoreTrigger(canLoadMore: () -> Boolean): Observable<Unit> = view.loadMore(loadFinish = canLoadMore)

    fun scrollToPosition(position: Int) {
        view.scrollToPosition(position)
    }
}
