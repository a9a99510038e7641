/*
 * Binds one SearchHint into its presenter and forwards clicks on the row to an injected subject as
 * (position, item) pairs, so listeners learn which hint was tapped.
 */
package app.search.recommend

import android.os.Bundle
import app.recyclerview.inject.ObservableItemController
import app.search.model.SearchHint
import io.reactivex.subjects.Subject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class RecommendController : ObservableItemController<RecommendPresenter, RecommendController, RecommendViewHolder, SearchHint>() {

    @Inject
    lateinit var itemClickSubject: Subject<Pair<Int, SearchHint>>
    // Reports -1 until the item is bound
    private var positionProvider: () -> Int = { -1 }
    private var currentItem: SearchHint = SearchHint()
    /**
     * The position lambda is kept as is, not called here, so a later click reads the row's
     * position at that moment.
     */
    override fun applyUpdate(position: () -> Int, data: SearchHint, payloads: Any?) {
        positionProvider = position
        currentItem = data
        presenter.bindData(data)
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The pair is built per click, from the latest applyUpdate values, or -1 and a default
        // SearchHint before any bind.
        subscribeObservableWithCrashAndProvider(presenter.itemClicks().map { Pair(positionProvider(), currentItem) }, this, { itemClickSubject.onNext(it) })
    }
}
