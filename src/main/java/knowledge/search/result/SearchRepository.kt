package knowledge.search.result

import androidx.recyclerview.widget.DiffUtil
import app.network.config.ServiceLocator
import com.lorvodex.top.knowledge.bean.KnowledgeCategoryItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** The pages found for the current keyword; [loadMore] adds the next page to them. */
class SearchRepository {

    private var keyword = ""
    private var searchId = ""
    private var page = 1
    private var hasMore = false
    private var items: List<KnowledgeCategoryItem> = emptyList()

    fun getItem(position: Int): KnowledgeCategoryItem? = items.getOrNull(position)

    fun hasMore(): Boolean = hasMore

    /** A new keyword: its first page replaces what was found before. */
    fun search(keyword: String, searchId: String): Observable<List<KnowledgeCategoryItem>> {
        this.keyword = keyword
        this.searchId = searchId
        page = 1
        return fetch(page).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            items = it
            hasMore = it.size >= PAGE_SIZE
        }
    }

    /** The next page appended, with the change from the list before; nothing when all is loaded. */
    fun loadMore(): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        if (!hasMore) return Observable.empty()
        val old = items
        return fetch(page + 1).map { more ->
            val merged = old + more
            Pair<List<Any>, DiffUtil.DiffResult>(merged, DiffUtil.calculateDiff(Diff(old, merged)))
        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
            @Suppress("UNCHECKED_CAST")
            items = it.first as List<KnowledgeCategoryItem>
            hasMore = items.size - old.size >= PAGE_SIZE
            page++
        }
    }

    private fun fetch(page: Int) =
        ServiceLocator.getService(KnowledgeSearchService::class.java).search(keyword, searchId, page)

    private class Diff(val old: List<KnowledgeCategoryItem>, val new: List<KnowledgeCategoryItem>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(o: Int, n: Int) = old[o].id == new[n].id
        override fun areContentsTheSame(o: Int, n: Int) = old[o] == new[n]
    }

    companion object {
        /** The server's page size. */
        const val PAGE_SIZE = 20
    }
}
