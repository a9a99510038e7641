/*
 * Drives the recommendation list. On attach it hands the injected adapter to the presenter, loads
 * repository data into the adapter, and then reacts to item clicks. Each non-empty load also posts
 * a randomly chosen keyword as a SearchStateEvent. Each click switches the search mode to RESULT
 * before posting the clicked keyword.
 */
package app.search.trending.recommend

import android.os.Bundle
import app.log2.AppLog
import app.search.inject.SearchBasePresenter
import app.search.inject.KeywordEvent
import app.search.inject.SearchMode
import app.search.inject.SearchModeEvent
import app.search.inject.SearchStateEvent
import app.search.model.SearchHint
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import io.reactivex.subjects.PublishSubject
import java.util.Random
import javax.inject.Inject
import com.drakeet.multitype.MultiTypeAdapter

class TrendingRecommendController : SearchBasePresenter<TrendingRecommendPresenter,
        TrendingRecommendController, TrendingRecommendRouter>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var repo: RecommendRepository

    @Inject
    lateinit var itemClickSubject: PublishSubject<Pair<Int, SearchHint>>


    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The loading indicator is hidden until a non-empty result arrives, and an empty list
        // leaves both it and the adapter untouched.
        presenter.setLoadingVisible(false)
        presenter.showAdapter(adapter)

        val data = repo.loadData()
        data.subscribeObservableWithProvider(this,
                {
                    if (it.isEmpty()) {
                        return@subscribeObservableWithProvider
                    }
                    presenter.setLoadingVisible(true)
                    adapter.items = it
                    adapter.notifyDataSetChanged()

                    // 随机选取一个推荐词并发出
                    val position = Random(System.currentTimeMillis()).nextInt(adapter.items.size)
                    val kw = it[position].keyword
                    postAction(SearchStateEvent(kw))
                }, {
                    AppLog.errorAppThrowable("TrendingRecommendController", it)
                })

        itemClickSubject.subscribeObservableWithCrashAndProvider(this) {
            // The mode event is posted before the keyword event.
            postAction(SearchModeEvent(SearchMode.RESULT))
            postAction(KeywordEvent(it.second.keyword))
        }
    }

}
