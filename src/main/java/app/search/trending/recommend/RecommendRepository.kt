package app.search.trending.recommend

import app.network.config.ServiceLocator
import app.search.api.SearchApi
import app.search.model.SearchHint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The trending page's recommended words, from the server.
 */
class RecommendRepository {

    /**
     * Fetches trending hints, drops those whose word is empty or only whitespace, and delivers the
     * list on the main thread, so subscribers may touch views directly.
     */
    fun loadData(): Observable<List<SearchHint>> =
        ServiceLocator.getService(SearchApi::class.java)
            .trending()
            .map { hints -> hints.filter { it.word.isNotBlank() } }
            .observeOn(AndroidSchedulers.mainThread())
}
