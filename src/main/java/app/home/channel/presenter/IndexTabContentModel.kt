/*
 * Holds one home tab's feed list and loads its first and following pages from HomeFeedApi. Both
 * loaders set isLoading on subscribe, clear it on result or error, and replace currentData on the
 * main thread. loadMoreData pages from the last note's cursorScore and also returns a DiffUtil
 * result.
 */
package app.home.channel.presenter

import androidx.recyclerview.widget.DiffUtil
import app.entities2.NoteItem
import app.feed.di.cache.FooterItem
import app.network.config.ServiceLocator
import app.util.thread.ThreadUtils
import app.home.channel.feed.presenter.helper.TimelyRecInterfaceParamHelper
import app.index.follow.di.FeedDiffCallback
import com.telnono.index.home.IndexHomeTabItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean

class IndexTabContentModel(
    private val item: IndexHomeTabItem
) {
    private var currentData: List<Any> = emptyList()
    private var isLoading = AtomicBoolean(false)
    
    /**
     * Maps a note id to its position in currentData, or -1 when it is absent.
     */
    val timelyRecInterfaceParamHelper = TimelyRecInterfaceParamHelper { noteId ->
        currentData.indexOfFirst { it is NoteItem && it.id == noteId }
    }
    
    fun isIdle(): Boolean = !isLoading.get()
    
    /**
     * Null for out-of-range positions and for rows that are not notes, such as the footer.
     */
    fun getItemAt(position: Int): NoteItem? = currentData.getOrNull(position) as? NoteItem
    
    fun loadInitialData() = Observable.just("")
        .flatMap { _ ->
            val stat = timelyRecInterfaceParamHelper.buildParams()
            ServiceLocator.getService(HomeFeedApi::class.java)
                .fetchNotes("", stat, "", item.type)
        }
        .map { notes: ArrayList<NoteItem> ->
            ArrayList<Any>(notes).apply {
                // Trailing footer row, which loadMoreData removes before appending the next page.
                add(FooterItem(false))
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { isLoading.set(true) }
        .doOnError { isLoading.set(false) }
        .doOnNext { list ->
            currentData = list
            isLoading.set(false)
        }
    
    fun loadMoreData() = Observable.just("")
        .subscribeOn(ThreadUtils.backgroundScheduler())
        .flatMap { _ ->
            val stat = timelyRecInterfaceParamHelper.buildParams()
            // The cursor is the last note's cursorScore, or an empty string when no note is loaded
            // yet.
            ServiceLocator.getService(HomeFeedApi::class.java).fetchNotes(
                currentData.lastOrNull { it is NoteItem }?.let { (it as NoteItem).cursorScore } ?: "",
                stat, "", item.type
            )
        }
        .map { items ->
            val newList = ArrayList(currentData).apply {
                // For example, [n1, n2, footer] plus [n3] becomes [n1, n2, n3, footer]; an empty
                // page yields a footer built with true and the end text.
                if (lastOrNull() is FooterItem) removeAt(lastIndex)
                addAll(items)
                add(FooterItem(items.isEmpty(), "没有更多作品了"))
            }
            // The diff is taken against the old currentData, before doOnNext replaces it.
            Pair(newList, DiffUtil.calculateDiff(FeedDiffCallback(newList, currentData)))
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { isLoading.set(true) }
        .doOnError { isLoading.set(false) }
        .doOnNext { (newList, _) ->
            isLoading.set(false)
            currentData = newList
        }
}
