/*
 * Keeps the list of notes shown in a note feed and turns each load or user action into an RxJava
 * Observable that emits the new list, paired with a DiffUtil result for the paging and mutation
 * calls. Loads come from a ResultListController when setupNoteData supplies one, otherwise from
 * FeedListApi, paged by the cursorScore of the first or last note. Mutations call UserRelationApi
 * or NoteDeleteApi and then replace copies of the affected notes. Every chain that changes the
 * list builds it from currentList and assigns currentList in a doOnNext after
 * observeOn(mainThread), so nothing changes until a subscriber receives the emission.
 * setupNoteData must run before loading because it fixes the note id, source and controller the
 * requests use.
 */
package notedetail.feed

import app.entities2.NoteItem
import app.feedback.tag.FollowEvent
import app.network.config.ServiceLocator
import app.config5.ResultListController
import app.base.data.repo.helper.HeaderInfo
import app.util.thread.ThreadUtils
import app.note.detail.api.FeedListApi
import app.note.detail.api.NoteDeleteApi
import app.note.detail.api.RecommendApi
import app.index.follow.di.FeedDiffCallback
import app.note.detail.api.UserRelationApi
import app.note.detail.event.LikeEvent
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Serves as its own PlayRecorder: playRecorder() returns this, so the play callbacks below act on
 * this instance's currentList.
 */
class NoteFeedViewModel : NoteFeedSource, PlayRecorder {

    private var repoImpl: ResultListController? = null

    // ── State ──
    var noteId: String = ""
        private set
    private var extraInfo: String = ""
    var source: String = "other"
        private set
    var isSingle: Boolean = false
        private set
    /**
     * The chains below replace this with a new list rather than editing it; the exception is
     * curVideoPosition, which onPlayEnd and onSeek set in place on the stored item.
     */
    var currentList: List<NoteItem> = emptyList()
    private var note: NoteItem? = null
    /**
     * Only the three load methods touch this: set when their Observable is subscribed, cleared on
     * the first emission or on error.
     */
    var isLoading: Boolean = false
        private set
    var isLoadUpFinish: Boolean = false
        private set
    var isLoadMoreFinish: Boolean = false
        private set

    // Maps a note id to its position in the current list
    private val timelyRecInterfaceParamHelper = HeaderInfo { indexOfNote(it) }

    // ── Data loading ──

    private fun requestNotes(): Observable<ArrayList<NoteItem>> {
        val api = ServiceLocator.getService(FeedListApi::class.java)
        return api.loadNoteFeed(
            source,
            noteId,
            "",
            if (isSingle) 1 else 5,
            extraInfo
        )
    }

    private fun loadShareNotes(): Observable<ArrayList<NoteItem>> {
        // Emits a list holding only the note passed to setupNoteData, or an empty list if none was
        // passed; no request is made.
        return Observable.just(ArrayList<NoteItem>())
            .map(io.reactivex.functions.Function { list ->
                (note)?.let { list.add(it) }
                list
            })
    }

    fun refreshNotes(): Observable<ArrayList<NoteItem>> {
        // A supplied controller always wins; without one, the "post_share_view" source uses the
        // locally held note and every other source asks FeedListApi.
        return (repoImpl?.loadInitial() ?: if (source == "post_share_view") loadShareNotes() else requestNotes())
            .doOnSubscribe(Consumer {
                isLoading = true
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { list ->
                isLoading = false
                // A refresh replaces the list outright and emits no diff, unlike paging, which
                // merges.
                currentList = list.toList()
            })
            .doOnError(Consumer { isLoading = false })
    }

    fun loadMoreNotes(): Observable<Pair<List<NoteItem>, DiffUtil.DiffResult>> {
        return (repoImpl?.loadMore() ?: run {
            val api = ServiceLocator.getService(FeedListApi::class.java)
            api.loadNoteFeed(
                source,
                noteId,
                currentList.lastOrNull()?.cursorScore ?: "",
                if (isSingle) 1 else 5,
                extraInfo
            )
        })
            .doOnSubscribe(Consumer {
                isLoading = true
            })
            .map(io.reactivex.functions.Function { list ->
                val merged = currentList.toMutableList().also { it.addAll(list) }
                computeDiff(merged, currentList)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { (newList, _) ->
                isLoading = false
                // Finished means the page added nothing: with 10 notes and an empty page, the
                // merged size 10 equals the old size 10. This check also applies when the page
                // came from the controller.
                isLoadMoreFinish = currentList.size == newList.size
                currentList = newList
            })
            .doOnError(Consumer { isLoading = false })
    }

    fun loadPreviousNotes(): Observable<Pair<List<NoteItem>, DiffUtil.DiffResult>> {
        return (repoImpl?.loadPrevious() ?: run {
            val api = ServiceLocator.getService(FeedListApi::class.java)
            api.loadNoteFeed(
                source,
                noteId,
                currentList.firstOrNull()?.cursorScore ?: "",
                if (isSingle) 1 else -5,
                extraInfo
            )
        })
            .doOnSubscribe(Consumer {
                isLoading = true
            })
            .map(io.reactivex.functions.Function { list ->
                val merged = ArrayList(list).also { it.addAll(currentList) }
                computeDiff(merged, currentList)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { (newList, _) ->
                isLoading = false
                // Same rule as loading more: the top is reached when the merged list is no longer
                // than the old one.
                isLoadUpFinish = currentList.size == newList.size
                currentList = newList
            })
            .doOnError(Consumer { isLoading = false })
    }

    // ── Like events ──

    fun applyLikeEvent(likeEvent: LikeEvent): Observable<Pair<List<NoteItem>, DiffUtil.DiffResult>> {
        return Observable.just(likeEvent)
            .subscribeOn(ThreadUtils.backgroundScheduler())
            .map(io.reactivex.functions.Function { event ->
                val newList = currentList.toMutableList()
                // Every note with the event's id is updated, not only the first, and only the
                // liked flag changes; the counts stay as they are.
                newList.forEachIndexed { index, note ->
                    if (note.id == event.noteId()) {
                        newList[index] = note.copy(liked = event.isLiked())
                    }
                }
                computeDiff(newList, currentList)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { (newList, _) ->
                currentList = newList
            })
    }

    // ── Mutations ──

    fun applyFollowEvent(followEvent: FollowEvent): Observable<Pair<List<NoteItem>, DiffUtil.DiffResult>> {
        return Observable.just(followEvent)
            .subscribeOn(ThreadUtils.backgroundScheduler())
            .map(io.reactivex.functions.Function { event ->
                val newList = currentList.toMutableList()
                // Matches on the author, so every note by that user in the feed gets the new
                // followed state.
                newList.forEachIndexed { index, note ->
                    if (note.user.id == event.userId) {
                        newList[index] = note.copy(user = note.user.copy(followed = event.isFollow))
                    }
                }
                computeDiff(newList, currentList)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { (newList, _) ->
                currentList = newList
            })
    }

    fun likeNote(id: String, position: Int, isLike: Boolean): Observable<Pair<List<NoteItem>, DiffUtil.DiffResult>> {
        val userRelationApi = ServiceLocator.getService(UserRelationApi::class.java)
        val likeObservable = if (isLike) userRelationApi.likeNote(id) else userRelationApi.dislikeNote(id)
        return likeObservable
            .map(io.reactivex.functions.Function {
                val newList = currentList.toMutableList()
                // An out-of-range position leaves the list unchanged, but a diff is still computed
                // and emitted.
                if (position >= 0 && position < currentList.size) {
                    val item = newList[position]
                    newList[position] = item.copy(
                        liked = isLike,
                        likedCount = if (isLike) item.likedCount + 1 else item.likedCount - 1
                    )
                }
                computeDiff(newList, currentList)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { (newList, _) ->
                currentList = newList
            })
    }

    fun followUser(item: NoteItem, isFollow: Boolean): Observable<Pair<List<NoteItem>, DiffUtil.DiffResult>> {
        val userRelationApi = ServiceLocator.getService(UserRelationApi::class.java)
        val followObservable = if (isFollow) userRelationApi.follow(item.user.id) else userRelationApi.unfollow(item.user.id)
        return followObservable
            .map(io.reactivex.functions.Function {
                val newList = currentList.toMutableList()
                // Reads currentList as it stands when the response arrives, so notes that arrived
                // during the request are also updated.
                currentList.forEachIndexed { index, note ->
                    if (note.user.id == item.user.id) {
                        newList[index] = note.copy(user = note.user.copy(followed = isFollow))
                    }
                }
                computeDiff(newList, currentList)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { (newList, _) ->
                currentList = newList
            })
    }

    fun collectNote(item: NoteItem, isCollect: Boolean): Observable<Pair<List<NoteItem>, DiffUtil.DiffResult>> {
        val api = ServiceLocator.getService(UserRelationApi::class.java)
        val collectObservable = if (isCollect) api.collectNote(item.id) else api.unCollectNote(item.id)
        return collectObservable
            .map(io.reactivex.functions.Function {
                val newList = currentList.toMutableList()
                currentList.forEachIndexed { index, note ->
                    if (note.id == item.id) {
                        newList[index] = note.copy(
                            collected = isCollect,
                            collectedCount = if (isCollect) note.collectedCount + 1 else note.collectedCount - 1
                        )
                    }
                }
                computeDiff(newList, currentList)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { (newList, _) ->
                currentList = newList
            })
    }

    fun deleteNote(position: Int): Observable<Pair<List<NoteItem>, DiffUtil.DiffResult>> {
        val deleteApi = ServiceLocator.getService(NoteDeleteApi::class.java)
        // The id is looked up when the request is built, but removeAt uses the position against
        // currentList as it is when the response arrives.
        return deleteApi.deleteNote(getNoteIdAt(position))
            .map(io.reactivex.functions.Function {
                val newList = currentList.toMutableList()
                newList.removeAt(position)
                computeDiff(newList, currentList)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { (newList, _) ->
                currentList = newList
            })
    }

    fun setupNoteData(
        noteId: String?,
        note: NoteItem?,
        extraInfo: String,
        isSingle: Boolean,
        source: String,
        repoImpl: ResultListController? = null
    ) {
        this.note = note
        // A null or empty id falls back to the passed note's id, and to an empty string if there
        // is no note either.
        this.noteId = if (noteId == null || noteId.isEmpty()) {
            note?.id ?: ""
        } else noteId
        this.extraInfo = extraInfo
        this.isSingle = isSingle
        // An empty source keeps the previous value, which is "other" on a fresh instance.
        this.source = source.ifEmpty { this.source }
        this.repoImpl = repoImpl
    }

    fun getNoteAt(position: Int): NoteItem? {
        return currentList.getOrNull(position)
    }

    /**
     * Returns the first matching position, or -1 when no note has that id.
     */
    fun indexOfNote(id: String): Int {
        currentList.forEachIndexed { index, note ->
            if (note.id == id) return index
        }
        return -1
    }

    // ── NoteFeedSource ──

    override fun incrementCommentsCount(position: Int): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        return Observable.just(currentList)
            .subscribeOn(ThreadUtils.backgroundScheduler())
            .map(io.reactivex.functions.Function { list ->
                val newList = list.toMutableList()
                // getOrNull makes an out-of-range position a no-op on the list while still
                // emitting a diff.
                newList.getOrNull(position)?.let { note ->
                    newList[position] = note.copy(commentsCount = note.commentsCount + 1)
                }
                // Like the other mutations, currentList is set on the main thread once the diff is ready.
                computeDiff(newList, currentList)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { (newList, _) ->
                currentList = newList
            })
            .map(io.reactivex.functions.Function { it })
    }

    fun setCommentsCount(position: Int, commentsCount: Int): Observable<Pair<List<NoteItem>, DiffUtil.DiffResult>> {
        return Observable.just(currentList)
            .subscribeOn(ThreadUtils.backgroundScheduler())
            .map(io.reactivex.functions.Function { list ->
                val newList = list.toMutableList()
                // Sets the count to the given value, where incrementCommentsCount adds one.
                newList.getOrNull(position)?.let { note ->
                    newList[position] = note.copy(commentsCount = commentsCount)
                }
                computeDiff(newList, currentList)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                currentList = it.first
            })
    }

    override fun scoreNote(score: Int, noteId: String, id: String): Observable<Any> {
        val recommendApi = ServiceLocator.getService(RecommendApi::class.java)
        // Returns the server response unchanged; the note list is not touched.
        return recommendApi.submitDebugScore(id, noteId, score)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getTimelyRecHelper(): HeaderInfo? {
        // Only the "follow_feed" source gets a helper, and only when a controller was supplied;
        // every other source yields null.
        return when (source) {
            "follow_feed" -> repoImpl?.timelyRecParamHelper()
            else -> null
        }
    }

    override fun playRecorder(): PlayRecorder = this

    // A play to the end or a seek makes the note's kept resume position stale: it is dropped (-1).
    override fun onPlayEnd(noteId: String) {
        // An unknown id gives -1 from indexOfNote, which getOrNull turns into null, so nothing
        // happens. No diff is emitted because the item is changed in place.
        currentList.getOrNull(indexOfNote(noteId))?.curVideoPosition = -1
    }

    override fun onSeek(noteId: String, seconds: Int) {
        currentList.getOrNull(indexOfNote(noteId))?.curVideoPosition = -1
    }

    /**
     * Maps the feed source to a page name; unlisted sources, including the default "other", get an
     * empty string.
     */
    fun getSourcePageName(): String {
        return when (source) {
            "message" -> "message_list_page"
            "follow_feed" -> "follow_cold_start_page"
            "liked" -> "user_liked_page"
            "posted" -> "user_posted_page"
            "recommend_user" -> "user_recommend_page"
            else -> ""
        }
    }

    fun getNoteIdAt(position: Int): String {
        // For an empty list the range is 0..-1, which is empty, so any position yields an empty
        // string.
        return if (position in 0..currentList.size - 1) {
            currentList[position].id
        } else ""
    }

    fun isPostedSource(): Boolean = source == "posted"

    // ── Helpers ──

    private fun computeDiff(
        newData: List<NoteItem>,
        oldData: List<NoteItem>
    ): Pair<List<NoteItem>, DiffUtil.DiffResult> {
        // FeedDiffCallback takes the new list first and the old list second; the returned list is
        // the new one.
        val diffResult = DiffUtil.calculateDiff(FeedDiffCallback(newData, oldData))
        return newData to diffResult
    }
}
