/*
 * Holds the follow feed as one list and pages through it. loadFirstPage replaces the list using
 * LoginStateMapper and EmptyStateMapper. loadNextPage appends the page after the last NoteItem's
 * cursor and returns a DiffUtil result. Two flags gate paging through canLoad, and both streams
 * run their callbacks on the main thread.
 */
package app.index.follow.di

import app.network.config.ServiceLocator
import app.entities2.NoteItem
import app.feed.di.cache.FooterItem
import app.ui.dagger.variantB.state.StatePlaceholderItem
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean

class FollowFeedRepository {
    private var currentData: List<Any> = emptyList()

    private var isLoading = AtomicBoolean(false)

    private var isLoadEnd = AtomicBoolean(false)

    fun canLoad(): Boolean {
        return !isLoading.get() && !isLoadEnd.get()
    }

    fun getItem(position: Int) = currentData.getOrNull(position)

    fun loadFirstPage(): Observable<List<Any>> {
        return Observable.just("")
            .flatMap(LoginStateMapper)
            .map(EmptyStateMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoading.set(true)
            }
            .doOnNext { result ->
                currentData = result
                isLoading.set(false)
                // Loading ends only when the list is a single placeholder, such as the logged-out
                // state or the empty state.
                isLoadEnd.set(result.size == 1 && result.first() is StatePlaceholderItem)
            }
    }

    fun loadNextPage(): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        val feedApi = ServiceLocator.getService(FollowFeedApi::class.java)
        // The cursor comes from the last NoteItem, or is empty when no NoteItem is loaded.
        return feedApi.getFollowFeed((currentData.findLast { it is NoteItem } as? NoteItem)?.cursorScore ?: "")
            .map { result ->
                val list = ArrayList(currentData)
                // The old footer is dropped so that exactly one footer ends the list; the new
                // footer's flag is set when the page was empty.
                if (list.lastOrNull() is FooterItem) {
                    list.remove(list.last())
                }
                list.addAll(result)
                list.add(FooterItem(result.isEmpty(), text = "没有更多作品了"))
                list to DiffUtil.calculateDiff(FeedDiffCallback(list, currentData))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoading.set(true)
            }
            .doOnError {
                isLoading.set(false)
            }
            .doOnNext {
                isLoading.set(false)
                // An unchanged size means the page brought no new items
                isLoadEnd.set(currentData.size == it.first.size)
                this.currentData = it.first
            }
    }
}
