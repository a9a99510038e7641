/*
 * Keeps one search's result rows in memory and turns search, paging, like, comment and follow
 * actions into updated copies of that list. Network calls go through ServiceLocator. Most methods
 * copy currentData, change the affected rows, and pair the copy with a DiffUtil result against the
 * old list so an adapter can animate the change. Most returned Observables store the new list back
 * into currentData when a value arrives, so nothing changes until a caller subscribes. searchNotes
 * must run before any paging call, because it sets the keyword, searchId and page that the paging
 * calls reuse.
 */
package app.search.result

import androidx.recyclerview.widget.DiffUtil
import app.config5.ResultListController
import app.base.data.repo.helper.HeaderInfo
import app.entities2.CommentBean
import app.entities2.NoteItem
import app.entities2.User2
import app.network.config.ServiceLocator
import app.note.detail.api.CommentApi
import app.note.detail.api.NoteDeleteApi
import app.search.api.NoteLikeApi
import app.search.api.SearchApi
import app.search.api.UserApi
import app.search.inject.CommentRepository
import app.feedback.tag.FollowEvent
import app.feedback.tag.FollowEventSource
import app.search.result.user.ListDiffCallback
import app.search.time.SearchIdGenerator
import app.ui.dagger.variantB.EmptyData
import app.feed.di.cache.FooterItem
import com.telnono.search.entities.ResultNote
import fresco.extensions.resolveString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import search.recycler.NoteDiffCallback
import app.util.thread.ThreadUtils

class SearchResultModel : CommentRepository, ResultListController {
  /**
   * Rows of several types, told apart with is-checks (ResultNote, User2, EmptyData, FooterItem).
   * The methods shown copy it before changing rows and then assign the copy.
   */
  private var currentData = listOf<Any>()
  private var searchKeyWord = ""
  /**
   * The last page requested. loadNextPage and loadMore pre-increment it, so after searchNotes sets
   * page 1, the next request asks for page 2.
   */
  private var page = 1
  private var isLoadFinish = false
  private var isLoading = false
  /**
   * Fresh for each searchNotes call, and sent unchanged with every later page of that search.
   */
  private var searchId: String = ""
  /** The filter row's order and kind of notes ("" for the server's order, all kinds), sent with every page. */
  var sort = ""
  var noteType = ""

  /**
   * Stores the new id before returning it, so the first request and later pages share the same
   * value.
   */
  private fun generateSearchId(): String {
    searchId = SearchIdGenerator.create()
    return searchId
  }

  /**
   * searchId is replaced as soon as this is called, before subscription. The keyword, rows and
   * page are stored only in doOnNext, so a failed search keeps the earlier keyword for paging.
   */
  fun searchNotes(keyWord: String): Observable<List<Any>> {
    return ServiceLocator.getService(SearchApi::class.java).search(
      keyWord,
      generateSearchId(),
      1,
      sort = sort,
      noteType = noteType
    )
      .map(SearchUserMapper)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe {
        isLoading = true
      }
      .doOnError {
        isLoading = false
      }
      .doOnNext {
        searchKeyWord = keyWord
        currentData = it
        page = 1
        // The footer tells whether the last page was reached; without one, an empty result ends the list
        val footer = currentData.lastOrNull() as? FooterItem
        // For example, a footer with isEnd false keeps paging open, while a list with no footer
        // whose first row is EmptyData ends it.
        val checkLastElement =
          if (footer != null) footer.isEnd
          else currentData.firstOrNull() is EmptyData

        isLoadFinish = checkLastElement

        isLoading = false
      }
  }

  /**
   * page is incremented when this method is called and decremented again in doOnError, so a failed
   * page is requested again the next time.
   */
  fun loadNextPage(): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
    return ServiceLocator.getService(SearchApi::class.java).search(
      searchKeyWord,
      searchId,
      ++page,
      sort = sort,
      noteType = noteType
    ).observeOn(AndroidSchedulers.mainThread()).map {
      val list = ArrayList(currentData)
      // Drop the previous footer before appending the next page
      val lastItem = list.lastOrNull()
      if (lastItem is FooterItem) {
        list.remove(lastItem)
      }

      val notes = it.notes
      list.addAll(notes)
      // A null or empty page marks the end. The footer always carries the no-more-content text,
      // and its isEnd flag sets isLoadFinish in doOnNext.
      val isFinished = notes == null || notes.isEmpty()
      val endText = resolveString(com.telnono.search.R.string.search_no_more_content)
      list.add(FooterItem(isFinished, endText))

      // The diff runs on the main thread against currentData as it is when this page arrives.
      return@map Pair(list, DiffUtil.calculateDiff(ListDiffCallback(list, currentData)))
    }
      .doOnSubscribe {
        isLoading = true
      }
      .doOnError {
        isLoading = false
        page--
      }
      .doOnNext {
        currentData = it.first
        isLoading = false
        // The map above always appends a footer, so isLoadFinish follows the isFinished value
        // computed there.
        val footer = currentData.lastOrNull() as? FooterItem
        val checkLastElement =
          if (footer != null) footer.isEnd
          else false

        isLoadFinish = checkLastElement
      }
  }

  /**
   * The row changes only after the server answers, and only if the row at position is a ResultNote
   * when the response arrives. Otherwise an unchanged copy of the list is returned.
   */
  fun likeNote(
    noteId: String,
    position: Int,
    isLike: Boolean
  ): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
    val likeApi = ServiceLocator.getService(NoteLikeApi::class.java)
    val likeObservable =
      if (isLike) likeApi.likeNote(noteId)
      else likeApi.dislikeNote(noteId)

    return likeObservable.observeOn(AndroidSchedulers.mainThread()).map {
      val oldList = currentData
      val newList = ArrayList(currentData)
      if (position in 0 until oldList.size) {
        (newList.getOrNull(position) as? ResultNote)?.let { resultNote ->
          val oldLikeCount = resultNote.note.likedCount
          // A like raises the count by one and an unlike lowers it by one.
          val newLikeCount = if (isLike) oldLikeCount + 1 else oldLikeCount - 1
          // For example, liking a note with 9 likes gives liked true and likedCount 10. Unliking
          // it gives 8.
          val newNote = resultNote.note.copy(
            liked = isLike,
            likedCount = newLikeCount
          )
          newList[position] = resultNote.copy(note = newNote)
        }
      }
      return@map Pair(newList, DiffUtil.calculateDiff(NoteDiffCallback(newList, oldList)))
    }.doOnNext {
      currentData = it.first
    }
  }

  override fun timelyRecParamHelper(): HeaderInfo? {
    return null
  }

  /**
   * Deletes only on the server. currentData is left as it is, so the row stays in the list unless
   * the caller removes it.
   */
  fun removeNote(data: NoteItem) =
    ServiceLocator.getService(NoteDeleteApi::class.java)
      .deleteNote(data.id)
      .observeOn(AndroidSchedulers.mainThread())

  /**
   * Search results have no earlier pages, so this emits an empty list.
   */
  override fun loadPrevious(): Observable<ArrayList<NoteItem>> {
    return Observable.just(arrayListOf())
  }

  /**
   * Uses the same page and searchId as loadNextPage, so calling both advances one shared counter.
   * This path sets currentData inside map and leaves isLoading and isLoadFinish alone. It emits
   * only the new page's NoteItems, not the merged rows.
   */
  override fun loadMore(): Observable<ArrayList<NoteItem>> {
    return ServiceLocator.getService(SearchApi::class.java).search(
      searchKeyWord,
      searchId,
      ++page,
      sort = sort,
      noteType = noteType
    )
      .map {
        val newList = ArrayList(currentData)
        val lastItem = newList.lastOrNull()
        if (lastItem is FooterItem) {
          newList.remove(lastItem)
        }

        val notes = it.notes
        // For example, 20 rows plus a footer, followed by a page of 3 notes, become 23 rows and a
        // footer with isEnd false. An empty page adds only an end footer.
        if (notes.isEmpty()) {
          newList.add(FooterItem(true, ""))
        } else {
          newList.addAll(notes)
          newList.add(FooterItem(false, ""))
        }

        currentData = newList.toList()
        val result = arrayListOf<NoteItem>()
        if (notes != null && notes.isNotEmpty()) {
          result.addAll(notes.map { note -> note.note })
        }

        return@map result
      }
  }

  /**
   * Emits the rows held at subscription time once, converted by NoteListMapper on the io
   * scheduler.
   */
  override fun loadInitial() =
    Observable.just(currentData)
    .subscribeOn(ThreadUtils.io())
    .map(NoteListMapper)

  fun getCurrentData() = currentData

  fun getSearchKeyWord() = searchKeyWord

  /**
   * Returns null when position is out of range or the row is not a note, such as a user row or the
   * footer.
   */
  fun getResultNote(position: Int): ResultNote? {
    return currentData.getOrNull(position) as? ResultNote
  }

  fun getNoteAt(position: Int): NoteItem? {
    return (currentData.getOrNull(position) as? ResultNote)?.note
  }

  /**
   * Sets the count to commentCount instead of adding to it. The list and diff are built on the
   * computation scheduler, and currentData is stored on the main thread.
   */
  override fun loadComments(
    position: Int,
    commentCount: Int
  ): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
    return Observable.just(currentData)
        .subscribeOn(ThreadUtils.computation())
        .map {
          val oldList = currentData
          val newList = ArrayList(it)
          if (position in 0 until oldList.size) {
            (newList.getOrNull(position) as? ResultNote)?.let {
              val newNote = it.note.copy(commentsCount = commentCount)
              newList[position] = it.copy(note = newNote)
            }
          }

          return@map Pair(newList, DiffUtil.calculateDiff(NoteDiffCallback(newList, oldList)))
        }.observeOn(AndroidSchedulers.mainThread())
        .doOnNext { currentData = it.first }
  }

  /**
   * Adds one to the note's comment count. A non-null comment becomes the only comment shown under
   * the note, and a null one keeps the existing comments. For example, a note with 4 comments ends
   * up with a count of 5 and a one-item list.
   */
  override fun loadCommentReplies(
    position: Int,
    comment: CommentBean?
  ): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
    return Observable.just(currentData)
        .subscribeOn(ThreadUtils.computation())
        .map {
          val oldList = currentData
          val newList = ArrayList(it)
          if (position in 0 until oldList.size) {
            (newList.getOrNull(position) as? ResultNote)?.let {
              val newComments = comment?.let { comment -> listOf(comment) } ?: it.comments
              val newNote = it.note.copy(commentsCount = it.note.commentsCount + 1)
              newList[position] = it.copy(note = newNote, comments = newComments)
            }
          }

          return@map Pair(newList, DiffUtil.calculateDiff(NoteDiffCallback(newList, oldList)))
        }.observeOn(AndroidSchedulers.mainThread())
        .doOnNext { currentData = it.first }
  }

  /**
   * Paging is allowed only while no request is in flight and the end has not been reached.
   * isLoading is cleared in doOnNext and in doOnError, so a failed request does not leave it set.
   */
  fun canLoadMore() = !isLoadFinish && !isLoading

  /**
   * Returns -1 when no note row has that id.
   */
  fun indexOfNote(noteId: String): Int {
    return currentData.indexOfFirst { it is ResultNote && it.note.id == noteId }
  }

  /**
   * Works like likeNote, but for the first comment under the note at position. The note's comments
   * become a list holding only the updated comment.
   */
  fun likeComment(
    commentId: String,
    position: Int,
    isLike: Boolean
  ): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
    val likeApi = ServiceLocator.getService(CommentApi::class.java)
    val likeObservable =
      if (isLike) likeApi.likeComment(commentId)
      else likeApi.dislikeComment(commentId)

    return likeObservable.observeOn(AndroidSchedulers.mainThread()).map {
      val oldList = currentData
      val newList = ArrayList(currentData)
      if (position in 0 until oldList.size) {
        (newList.getOrNull(position) as? ResultNote)?.let { note ->
          note.comments.getOrNull(0)?.let {
            val oldLikeCount = it.likeCount
            // The same rule as for notes applies to the first comment. Notes with no comments are
            // left unchanged.
            val newLikeCount = if (isLike) oldLikeCount + 1 else oldLikeCount - 1
            val newComment = it.copy(
              likeCount = newLikeCount,
              isLiked = isLike
            )
            newList[position] = note.copy(comments = listOf(newComment))
          }
        }
      }
      return@map Pair(newList, DiffUtil.calculateDiff(NoteDiffCallback(newList, oldList)))
    }.doOnNext {
      currentData = it.first
    }
  }

  /**
   * Updates every User2 row whose id equals the event's guid. Authors inside ResultNote rows are
   * not changed here. The diff is computed on whatever thread subscribes.
   */
  fun onFollowEvent(followEvent: FollowEvent): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
    return Observable.just(followEvent)
        .map {
          val oldList = currentData
          val newList = ArrayList(oldList)
          newList.forEachIndexed { index, item ->
            if (item is User2 && item.id == it.guid) {
              newList[index] = item.copy(followed = it.isFollow)
            }
          }

          return@map Pair(newList, DiffUtil.calculateDiff(ListDiffCallback(newList, oldList)))
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          currentData = it.first
        }
  }

  /**
   * Follows or unfollows on the server, then updates rows in one of two ways, chosen by
   * followEventSource.
   */
  fun updateFollowState(
    position: Int,
    user: User2,
    isFollow: Boolean,
    followEventSource: FollowEventSource
  ): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
    val followObservable = if(isFollow) {
      ServiceLocator.getService(UserApi::class.java).followUser(user.id)
    } else {
      ServiceLocator.getService(UserApi::class.java).unfollowUser(user.id)
    }
    return followObservable.observeOn(AndroidSchedulers.mainThread()).map { response ->
      // Change applied to the user's fan count
      val newFansCount = run { if (isFollow) 1 else -1 }
      return@map when (followEventSource) {
        // When the action starts from a note, every note whose author matches the author of the
        // note at position gets the new follow state, so all of that author's notes change
        // together. The fan count comes from user, not from each note's own author.
        FollowEventSource.SEARCH_NOTE -> {
          val oldList = currentData
          val newList = ArrayList(currentData)
          if (position < newList.size && position >= 0) {
            (oldList[position] as? ResultNote)?.let {
              val newComments =
                newList.map { resultNote ->
                  if (resultNote is ResultNote && resultNote.note.user.id == it.note.user.id) {
                    val newUser = resultNote.note.user.copy(
                      followed = isFollow,
                      fansCount = newFansCount + user.fansCount
                    ).apply { updateFollowStatus(isFollow) }
                    val newNote = resultNote.note.copy(user=newUser)
                    return@map resultNote.copy(note = newNote)
                  }

                  return@map resultNote
                }
              // newList is refilled rather than replaced because it is the list that is diffed and
              // returned.
              newList.clear()
              newList.addAll(newComments)
            }
          }

          return@map Pair(newList, DiffUtil.calculateDiff(NoteDiffCallback(newList, oldList)))
        }
        else -> {
          val oldList = currentData
          val newList = ArrayList(currentData)
          if (position < newList.size && position >= 0) {
            val newComments =
              newList.map { resultNote ->
                if (resultNote is User2 && resultNote.id == user.id) {
                  val newUser = user.copy(
                    followed = isFollow,
                    fansCount = newFansCount + user.fansCount,
                  ).apply { updateFollowStatus(isFollow) }
                  return@map newUser
                }

                return@map resultNote
              }
            newList.clear()
            newList.addAll(newComments)
          }

          return@map Pair(newList, DiffUtil.calculateDiff(ListDiffCallback(newList, oldList)))
        }
      }
    }
      .doOnNext {
        currentData = it.first
      }
  }
}
