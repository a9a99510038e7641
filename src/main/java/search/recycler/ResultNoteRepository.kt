/*
 * Keeps the notes tab's current list and paging state. Each server call becomes either a fresh
 * list (searchNotes) or a pair of a new list and its DiffResult. Every change copies currentData,
 * edits the copy on the main thread, and then stores the copy as currentData in doOnNext, so the
 * next diff compares against what the adapter shows. canLoadMore reads isLoading and isLoadFinish,
 * which only searchNotes and loadNextPage change.
 */
package search.recycler

import androidx.recyclerview.widget.DiffUtil
import app.entities2.User2
import app.feed.di.cache.FooterItem
import app.network.config.ServiceLocator
import app.note.detail.api.CommentApi
import app.search.api.NoteLikeApi
import app.search.api.SearchApi
import app.search.api.UserApi
import app.search.time.SearchIdGenerator
import app.ui.dagger.variantB.EmptyData
import com.telnono.search.R
import com.telnono.search.entities.ResultNote
import com.telnono.search.entities.SearchUserBean
import fresco.extensions.resolveString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The notes tab's list: the notes found for the keyword, paged, and the likes and follows made
 * on their cards. Each change gives the new list with its diff against the one before; the list
 * is replaced on the main thread.
 */
class ResultNoteRepository {
    /**
     * The list last handed out. Every diff is computed against it, so it must match the adapter's
     * items.
     */
    private var currentData: List<Any> = emptyList()
    private var searchKeyWord = ""
    private var searchId = ""
    /**
     * The last page loaded. searchNotes resets it to 1 and each successful loadNextPage adds one,
     * so the next request asks for page + 1.
     */
    private var page = 1
    private var isLoading = false
    private var isLoadFinish = false

    fun getSearchKeyWord() = searchKeyWord

    /** Paging is allowed while no request runs and the last page did not close the list. */
    fun canLoadMore() = !isLoadFinish && !isLoading

    /**
     * All pages of one search share searchKeyWord and the searchId made in searchNotes, so
     * loadNextPage continues that same search.
     */
    private fun request(page: Int) =
        ServiceLocator.getService(SearchApi::class.java).search(searchKeyWord, searchId, page, "notes")

    private fun notesOf(result: SearchUserBean): List<Any> {
        val items = ArrayList<Any>(result.notes)
        // A violation or an empty first page becomes a single EmptyData row, with no footer.
        if (result.violation != null || items.isEmpty()) {
            return listOf(EmptyData(R.drawable.search_icon_big, resolveString(R.string.search_result_empty_hint)))
        }
        // The trailing footer, which loadNextPage strips before appending, so the list keeps one
        // footer at its end.
        items.add(FooterItem(false, ""))
        return items
    }

    fun searchNotes(keyWord: String): Observable<List<Any>> {
        searchKeyWord = keyWord
        searchId = SearchIdGenerator.create()
        return request(1).map(::notesOf)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading = true }
            .doOnNext {
                currentData = it
                page = 1
                // An EmptyData result closes paging at once.
                isLoadFinish = it.firstOrNull() is EmptyData
                isLoading = false
            }
            .doOnError { isLoading = false }
    }

    fun loadNextPage(): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        // map runs after the switch to the main thread and reads currentData only then, so a like
        // applied while the page request ran is kept in the copy.
        return request(page + 1).observeOn(AndroidSchedulers.mainThread()).map {
            val list = ArrayList(currentData)
            // Example: [n1, n2, footer] plus a page [n3] gives [n1, n2, n3, footer].
            if (list.lastOrNull() is FooterItem) {
                list.removeAt(list.size - 1)
            }
            list.addAll(it.notes)
            // An empty page closes the list and its footer says so.
            list.add(FooterItem(it.notes.isEmpty(), resolveString(R.string.search_no_more_content)))
            // NoteDiffCallback takes the new list first and the old list second.
            Pair(list, DiffUtil.calculateDiff(NoteDiffCallback(list, currentData)))
        }
            .doOnSubscribe { isLoading = true }
            .doOnNext {
                currentData = it.first
                // Advances only on success. After an error the same page is asked for next time.
                page++
                isLoadFinish = (it.first.lastOrNull() as? FooterItem)?.isEnd ?: false
                isLoading = false
            }
            .doOnError { isLoading = false }
    }

    /**
     * Shared by the like and follow calls. It diffs the edited copy against currentData but does
     * not store the copy; each caller does that in doOnNext.
     */
    private fun update(change: (ArrayList<Any>) -> Unit): Pair<ArrayList<Any>, DiffUtil.DiffResult> {
        val newList = ArrayList(currentData)
        change(newList)
        return Pair(newList, DiffUtil.calculateDiff(NoteDiffCallback(newList, currentData)))
    }

    /** Likes or unlikes the note at [position] on the server; its card counts the change. */
    fun likeNote(noteId: String, position: Int, isLike: Boolean): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        val api = ServiceLocator.getService(NoteLikeApi::class.java)
        return (if (isLike) api.likeNote(noteId) else api.dislikeNote(noteId)).observeOn(AndroidSchedulers.mainThread()).map {
            update { list ->
                val item = list.getOrNull(position) as? ResultNote
                // Checking the id as well as the position leaves the list unchanged if that row no
                // longer holds this note.
                if (item != null && item.note.id == noteId) {
                    // Counts from the shown value, for example 12 likes with isLike true gives 13.
                    // The server's reply is not read.
                    val count = item.note.likedCount + if (isLike) 1 else -1
                    list[position] = item.copy(note = item.note.copy(liked = isLike, likedCount = count))
                }
            }
        }.doOnNext { currentData = it.first }
    }

    /** Likes or unlikes the comment shown on the card at [position]. */
    fun likeComment(commentId: String, position: Int, isLike: Boolean): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        val api = ServiceLocator.getService(CommentApi::class.java)
        return (if (isLike) api.likeComment(commentId) else api.dislikeComment(commentId)).observeOn(AndroidSchedulers.mainThread()).map {
            update { list ->
                val item = list.getOrNull(position) as? ResultNote
                // Only a card's first comment is matched. If it is missing or has another id, the
                // list stays as it is.
                val comment = item?.comments?.firstOrNull()
                if (comment != null && comment.id == commentId) {
                    val liked = comment.copy(isLiked = isLike, likeCount = comment.likeCount + if (isLike) 1 else -1)
                    list[position] = item.copy(comments = listOf(liked) + item.comments.drop(1))
                }
            }
        }.doOnNext { currentData = it.first }
    }

    /** Follows or unfollows [user]; every card of theirs shows the new state. */
    fun updateFollowState(user: User2, isFollow: Boolean): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        val api = ServiceLocator.getService(UserApi::class.java)
        return (if (isFollow) api.followUser(user.id) else api.unfollowUser(user.id)).observeOn(AndroidSchedulers.mainThread()).map {
            // Patches every note by this user, not only the tapped card. Setting by index during
            // forEachIndexed is allowed because the list's size does not change.
            update { list ->
                list.forEachIndexed { index, item ->
                    if (item is ResultNote && item.note.user.id == user.id) {
                        // The state is set both by copy and by updateFollowStatus on the copy, so
                        // the user object held by the old list is left as it was.
                        val author = item.note.user.copy(followed = isFollow).apply { updateFollowStatus(isFollow) }
                        list[index] = item.copy(note = item.note.copy(user = author))
                    }
                }
            }
        }.doOnNext { currentData = it.first }
    }
}
