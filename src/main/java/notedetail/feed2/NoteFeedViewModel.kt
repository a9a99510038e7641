/*
 * Holds the state of one note detail page and wraps its server calls as RxJava observables.
 * setNoteParams must run first to fill noteId, note, source and extraInfo. loadVideoData2 then
 * fetches the feed, or reuses the current note for the share view source. It compares the first
 * item with the held note to pick an UpdateScope, then replaces note and noteId. The like,
 * collect, follow, share and comment methods change the held NoteItem in place, so callers holding
 * the same reference see the new values.
 */
package notedetail.feed2

import app.entities2.ImageBean
import app.entities2.NoteItem
import app.feedback.tag.FollowEvent
import app.network.config.ServiceLocator
import app.note.detail.api.FeedListApi
import app.note.detail.api.NoteApi
import app.note.detail.api.RecommendApi
import app.note.detail.api.NoteDeleteApi
import app.note.detail.api.UserRelationApi
import app.repository.ListRepository
import app.util.thread.ThreadUtils
import java.util.ArrayList
import java.util.Collections
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers

class NoteFeedViewModel {

    //当前索引
    var position = 0

    private var noteType = "video"

    //笔记id
    var noteId = ""
        private set

    //额外内容
    private var extraInfo = ""

    //来源
    var source = "other"
        private set

    //uid
    private var sourceUserId = ""

    var channelId = ""

    /**
     * Emits after each regular feed list has reached subscribers on the main thread. The share
     * view path never emits.
     */
    private val noteFeedSubject: PublishSubject<Unit> = PublishSubject.create()
    var note: NoteItem? = null
        private set
    var isSingle = false
        private set//是否是单个笔记
    private var imageList: MutableList<Any> = Collections.synchronizedList(ArrayList())
    private var isLoading = false

    //设置笔记参数
    fun setNoteParams(
        noteType: String,
        noteId: String?,
        note: NoteItem?,
        extraInfo: String,
        isSingle: Boolean,
        source: String,
        preloadRepo: ListRepository? = null,
        userId: String?
    ) {
        this.noteType = noteType
        this.note = note
        // A non-empty noteId argument wins. Otherwise the id comes from the passed note, or is
        // empty when that is null too.
        if (noteId.isNullOrEmpty()) {
            this.noteId = note?.id ?: ""
        } else {
            this.noteId = noteId
        }
        this.extraInfo = extraInfo
        this.isSingle = isSingle
        // An empty source keeps the previous value, which starts as "other".
        if (source.isNotEmpty()) {
            this.source = source
        }
        this.preloadRepo = preloadRepo
        this.sourceUserId = userId ?: ""
    }

    // 预加载的笔记数据
    private var preloadRepo: ListRepository? = null

    private fun loadVideoFeedData2(): Observable<ArrayList<NoteItem>> {
        // The share view path makes no request and does not touch isLoading or noteFeedSubject.
        return if (source == "post_share_view") {
            // 分享页直接使用当前笔记
            Observable.just(note)
                .map {
                    val list = ArrayList<NoteItem>()
                    if (it != null) {
                        list.add(it)
                    }
                    list
                }
        } else {
            // 使用常规方式加载数据
            fetchVideoFeed()
                .doOnSubscribe {
                    isLoading = true
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    isLoading = false
                }
                .doOnError {
                    isLoading = false
                }
                .doAfterNext {
                    // doAfterNext fires only after downstream handlers have consumed the list.
                    noteFeedSubject.onNext(Unit)
                }
        }
    }

    /**
     * 从网络加载视频数据
     */
    private fun fetchVideoFeed(): Observable<ArrayList<NoteItem>> {
        // Uses the current source, noteId and extraInfo fields, so it must run after
        // setNoteParams.
        return ServiceLocator.createService(FeedListApi::class.java)
            .loadNoteFeed(
                source,
                noteId,
                "",
                1,
                extraInfo
            )
    }

    /**
     * 比较两个笔记的差异
     */
    private fun compareNotes(oldData: NoteItem, newData: NoteItem): UpdateScope? {
        // ID、URL或图片变化，需要完整更新
        if (oldData.id != newData.id ||
            oldData.user.id != newData.user.id ||
            oldData.video.url != newData.video.url ||
            !isImageListSame(oldData.imageList, newData.imageList)) {
            return UpdateScope.ALL
        }

        // Only the first matching scope is returned. A refresh where liked and collected both
        // changed reports LIKE alone.
        if(oldData.liked != newData.liked || oldData.likedCount != newData.likedCount) {
            return UpdateScope.LIKE
        }

        if(oldData.collected != newData.collected || oldData.collectedCount != newData.collectedCount) {
            return UpdateScope.COLLECT
        }

        // 关注状态变化
        if (oldData.user.followed != newData.user.followed) {
            return UpdateScope.FOLLOW
        }

        // Null means none of the compared fields differ. Fields such as commentsCount or
        // shareCount are not checked.
        return null
    }

    /**
     * 检查两个图片列表是否相同
     */
    private fun isImageListSame(oldImageList: ArrayList<ImageBean>, newImageList: ArrayList<ImageBean>): Boolean {
        // Comparison is by position. The same URLs in a different order count as different and
        // lead to UpdateScope.ALL.
        if (oldImageList.size != newImageList.size) {
            return false
        }

        for (i in oldImageList.indices) {
            if (oldImageList[i].realUrl != newImageList[i].realUrl) {
                return false
            }
        }
        return true
    }

    /**
     * 加载笔记数据
     */
    fun loadVideoData2(): Observable<Pair<UpdateScope?, ArrayList<NoteItem>>> {
        // updateType stays ALL when no note is held yet. An empty feed returns ALL with an empty
        // list and leaves note and noteId unchanged.
        return loadVideoFeedData2().map { feedList ->
            var updateType: UpdateScope? = UpdateScope.ALL

            // 取第一条数据
            val newNote = feedList.firstOrNull()
            if (newNote != null) {
                val currentNote = note
                if (currentNote != null) {
                    // 如果有当前笔记，比较差异
                    updateType = compareNotes(currentNote, newNote)
                }

                // 更新笔记ID和引用
                noteId = newNote.id
                // Later comparisons and all the counter methods now act on this new instance.
                note = newNote
            }

            // 返回更新类型和完整的数据列表
            Pair(updateType, feedList)
        }
    }

    fun getNoteType(): String {
        return noteType
    }

    fun reportShare(): Observable<Any> {
        return ServiceLocator.createService(NoteApi::class.java)
            .shareNote(note?.id ?: noteId)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // shareCount is bumped locally only after the server call emits. The observable
                // yields the note, or the raw response when no note is held.
                note?.let { it1 -> it1.shareCount++ }
                note ?: it
            }
    }

    /**
     * 点赞
     */
    fun updateLike(id: String, isLike: Boolean): Observable<Any> {
        val request = ServiceLocator.createService(UserRelationApi::class.java)
        val observable = if (isLike) {
            request.likeNote(id)
        } else {
            request.dislikeNote(id)
        }

        // This map runs before observeOn, so the note is mutated on whatever thread the API emits
        // on.
        return observable
            .map {
                note?.let {
                    it.liked = isLike
                    if (!isLike) {
                        // Unliking decrements likedCount. Liking only sets liked and leaves
                        // likedCount as it was.
                        it.likedCount--
                    }
                }

                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { }
            .doOnError {
                println("updateLike error: ${it.message}")
            }
    }

    /**
     * 收藏
     */
    fun setCollectState(id: String, isCollect: Boolean): Observable<NoteItem> {
        val request = ServiceLocator.createService(UserRelationApi::class.java)
        val observable = if (isCollect) {
            request.collectNote(id)
        } else {
            request.unCollectNote(id)
        }

        // Here observeOn comes before map, so the mutation happens on the main thread.
        return observable
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                note?.let {
                    it.collected = isCollect
                    if (!isCollect) {
                        // Uncollecting decrements collectedCount. Collecting leaves the count
                        // unchanged.
                        it.collectedCount--
                    }
                }
                note
            }
    }

    /**
     * 关注用户
     */
    fun updateFollow(userId: String, isFollow: Boolean): Observable<NoteItem> {
        val request = ServiceLocator.createService(UserRelationApi::class.java)
        val observable = if (isFollow) {
            request.follow(userId)
        } else {
            request.unfollow(userId)
        }

        return observable
            .map {
                note?.let {
                    // Only the followed flag on the note's author is set. The userId argument is
                    // not checked against that author.
                    it.user?.let { user -> user.followed = isFollow }
                }
                note!!
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { }
            .doOnError {
                it.printStackTrace()
            }
    }

    /**
     * 处理关注事件
     */
    fun followCommonEvent(followEvent: FollowEvent): Observable<NoteItem> {
        return Observable.just(followEvent)
            .subscribeOn(ThreadUtils.thread())
            .map { event ->
                note?.let {
                    // The flag changes only when the event concerns this note's author. The note
                    // is emitted either way.
                    if (it.user.id == event.userId) {
                        it.user.followed = event.isFollow
                    }
                }
                note!!
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                note
            }
    }

    /**
     * 请求单个笔记详情
     */
    fun fetchNote(noteId: String): Observable<NoteItem> {
        // The fetched note is passed through to the caller without replacing the held note or
        // noteId.
        return ServiceLocator.createService(RecommendApi::class.java)
            .getNoteDetail(noteId)
            .map { it }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                note
            }
    }

    fun isVideoNote(): Boolean {
        return noteType == "video"
    }

    /**
     * 评论数+1
     */
    fun increaseCommentCountAsync(): Observable<Any> {
        // The increment runs on the ThreadUtils.thread() scheduler. No observeOn follows, so
        // subscribers receive the note there too.
        return Observable.just<NoteItem>(note)
            .subscribeOn(ThreadUtils.thread())
            .map {
                it.commentsCount++
                note
            }
    }

    /**
     * Synchronous version. It does nothing and returns null when no note is held.
     */
    fun increaseCommentCount(): NoteItem? {
        return note?.let {
            it.commentsCount++
            it
        }
    }

    fun decreaseCommentCount(): NoteItem? {
        return note?.let {
            it.commentsCount--
            it
        }
    }


    /**
     * Any source not listed maps to an empty page name.
     */
    fun getPageName(): String {
        return when (source) {
            "follow_feed" -> "follow_cold_start_page"
            "push" -> "os_notification_page"
            "recommend_user" -> "user_recommend_page"
            "posted" -> "user_posted_page"
            "liked" -> "user_liked_page"
            "home" -> "explore_feed"
            "message" -> "message_list_page"
            else -> ""
        }
    }

    fun isPostedSource(): Boolean {
        return source == "posted"
    }

    fun calcImageHeight(
        targetWidth: Int,
        ratio: Float,
        ratioMin: Float,
        ratioMax: Float
    ): Int {
        // Clamps ratio into [ratioMin, ratioMax], then computes height as width divided by ratio
        // and truncates. For example, width 1080, ratio 0.5, min 0.75 and max 1.33 gives 1080 /
        // 0.75 = 1440.
        return (when {
            ratio < ratioMin -> targetWidth / ratioMin
            ratio > ratioMax -> targetWidth / ratioMax
            else -> {
                targetWidth / ratio
            }
        }).toInt()
    }

    /**
     * 删除笔记
     */
    fun deleteNote(id: String): Observable<Any> {
        // The response is widened to Any and delivered on the main thread. The held note is not
        // cleared.
        return ServiceLocator.createService(NoteDeleteApi::class.java)
            .deleteNote(id)
            .map<Any> { it }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
