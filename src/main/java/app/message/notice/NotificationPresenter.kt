/*
 * Holds the rows of one interaction-message list (new follows, likes, or comments and mentions)
 * and builds RxJava streams that load pages and apply follow or like toggles through
 * NotificationApi. Each stream that changes the list copies `data`, edits the copy, computes a
 * DiffUtil result between the copy and the current list, and only then, on the Android main
 * thread, assigns the copy to `data`, so the caller receives a list and a diff that agree.
 * `isLoading` is set on subscribe and cleared on success or error, while `isLoadFinish` records
 * that the list has ended; together they feed `isBusy`. setPageType chooses the endpoint and texts
 * that later calls use, and setUnreadCount only matters to the next load that places the follower
 * hint.
 */
package app.message.notice

import app.entities2.ActionResponse
import app.entities2.ApiResult
import app.entities2.NotificationItem
import app.feed.di.cache.FooterItem
import app.feedback.tag.FollowEvent
import app.like.view.DescItemData
import app.network.config.ServiceLocator
import app.ui.dagger.variantB.EmptyData
import app.util.thread.ThreadUtils
import com.telnono.message.R
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import skin.utils.SkinResourceUtils

class NotificationPresenter {

    /**
     * Defaults to NEW_FOLLOW, the same value setPageType falls back to for an unrecognised string.
     */
    private var pageType = InteractMsgType.NEW_FOLLOW
    /**
     * Number of unread new-follow rows at the top of the list, used as the index where the hint
     * row goes; -1 means no hint is pending, and it returns to -1 once the hint has been inserted.
     */
    private var unreadCount = -1
    /**
     * Current rows as shown: NotificationItem entries mixed with DescItemData hints, an EmptyData
     * placeholder or a FooterItem, hence the Any element type. Streams never edit it in place;
     * they build a copy and assign it on the main thread.
     */
    private var data: ArrayList<Any> = ArrayList()
    /**
     * Held only for callers through the getter and setter below; nothing in this class reads it.
     */
    private var previousPosition = -1
    /**
     * True from subscription of a load or toggle stream until it emits or fails; applyFollowEvent
     * leaves it untouched.
     */
    private var isLoading = false
    /**
     * True once the last row is the EmptyData placeholder or an end FooterItem, meaning no further
     * page should be requested.
     */
    private var isLoadFinish = false

    fun setPageType(type: String) {
        // Any string other than the three known keys selects NEW_FOLLOW.
        pageType = when (type) {
            "new_follow" -> InteractMsgType.NEW_FOLLOW
            "likes" -> InteractMsgType.LIKES
            "comment_and_at" -> InteractMsgType.COMMENT_AND_AT
            else -> InteractMsgType.NEW_FOLLOW
        }
    }

    fun setUnreadCount(num: Int) {
        this.unreadCount = num
    }

    /**
     * True during any request that sets isLoading, and it stays true after the list has ended
     * until a later load or toggle recomputes isLoadFinish from the last row.
     */
    fun isBusy(): Boolean {
        return isLoading || isLoadFinish
    }

    /**
     * Only acts on the NEW_FOLLOW page; the other page types call it too but pass through
     * unchanged. The hint goes at index unreadCount, so it sits after exactly that many rows: with
     * unreadCount 3 and 10 rows it becomes row 3, below the three unread follows. A count of 0
     * puts the no-new-followers text at the very top.
     */
    private fun insertNewFollowHint(currentData: ArrayList<Any>) {
        // add hints for "New Followers" page
        if (pageType == InteractMsgType.NEW_FOLLOW) {
            if (unreadCount == 0) {
                val hint = SkinResourceUtils.getSkinString(R.string.message_msg_desc_no_new_followers)
                currentData.add(
                    unreadCount, DescItemData(hint)
                )
                // Reset so the hint is added at most once, even though every later page passes
                // through this method again.
                unreadCount = -1
            } else if (unreadCount in 1..<currentData.size) {
                // Reached only when unreadCount is below the number of rows loaded so far; with 20
                // unread and 15 rows nothing is inserted and the count is kept, so a later
                // loadNextPage, which passes the combined list, can place the hint once enough
                // rows exist.
                val hint = SkinResourceUtils.getSkinString(R.string.message_msg_desc_more_followers_below)
                currentData.add(
                    unreadCount, DescItemData(hint)
                )
                unreadCount = -1
            }
        }
    }

    /**
     * Applies a FollowEvent to every row from the same user, since one user can appear in several
     * notifications. The copy and diff are built on the io scheduler and `data` is replaced on the
     * main thread; isLoading is never set here, so this stream does not make isBusy true.
     */
    fun applyFollowEvent(followEvent: FollowEvent): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        return Observable.just(followEvent)
            .subscribeOn(ThreadUtils.io())
            .map {
                val tempData = ArrayList(data)

                // update the follow state of every item from this user
                for ((index, item) in tempData.withIndex()) {
                    // Only NotificationItem rows are matched; hint, empty and footer rows stay as
                    // they are.
                    if (item is NotificationItem && item.userInfo.userId == it.userId) {
                        val tempItem = item.copy(
                            userInfo = item.userInfo.copy(isFollow = it.isFollow)
                        )
                        tempData[index] = tempItem
                    }
                }

                // calculate the diff within this new list
                val diff = DiffUtil.calculateDiff(DiffCallback(tempData, data))
                // The diff compares against the list still held in data, which is the old one here
                // because the assignment happens only in doOnNext.
                Pair(tempData, diff)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // swap new list with old list
                data = it.first
            }
    }

    /**
     * Sends a follow or unfollow request for the item's user and, when it emits, rewrites the row
     * at position from the passed item rather than from data[position], so the caller must pass
     * the item that sits at that position. The response body is ignored, and isLoading stays true
     * while the request is pending.
     */
    fun updateFollowStatus(
        position: Int,
        item: NotificationItem,
        isFollow: Boolean
    ): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        val api = ServiceLocator.getService(NotificationApi::class.java)
        val observable = if (isFollow) {
            api.follow(item.userInfo.userId)
        } else {
            api.unfollow(item.userInfo.userId)
        }
        return observable.map { _ ->
            val tempData = ArrayList(data)

            // An out-of-range position still emits, with an unchanged copy of the list.
            if (position < 0 || position >= data.size) {
                // just return, nothing changed
            } else {
                // update locally, the response is not used
                val tempUserInfo = item.userInfo.copy(
                    isFollow = isFollow
                )
                // followStatus is changed on the copied userInfo only: following turns 3 into 1
                // and any other value into 2, while unfollowing turns 1 into 3 and any other value
                // into 0. For example a row at 3 becomes 1 after a follow and goes back to 3 after
                // an unfollow.
                if (isFollow) {
                    if (tempUserInfo.followStatus == 3) {
                        tempUserInfo.followStatus = 1
                    } else {
                        tempUserInfo.followStatus = 2
                    }
                } else {
                    if (tempUserInfo.followStatus == 1) {
                        tempUserInfo.followStatus = 3
                    } else {
                        tempUserInfo.followStatus = 0
                    }
                }
                val tempItem = item.copy(
                    userInfo = tempUserInfo
                )
                // Only this one row changes, unlike applyFollowEvent, so other rows from the same
                // user keep their previous follow state.
                tempData[position] = tempItem
            }
            val diff = DiffUtil.calculateDiff(
                DiffCallback(
                    tempData, data
                )
            )
            Pair(tempData, diff)
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // After a like or follow toggle the list length never changes, so the finished
                // state is taken from the last row, the same way a page load decides it.
                isLoadFinish = it.first.lastOrNull() is FooterItem || it.first.lastOrNull() is EmptyData
                data = it.first
                isLoading = false
            }.doOnSubscribe {
                isLoading = true
            }.doOnError {
                isLoading = false
            }
    }

    /**
     * Loads the page endpoint for the current type. The URL matches the one used by loadFirstPage.
     */
    fun loadPageForType(): Observable<Any> {
        // Maps each page type to its endpoint and returns the raw response on the main thread;
        // unlike loadFirstPage it neither transforms the result nor changes data or the loading
        // flags.
        val api = ServiceLocator.getService(NotificationApi::class.java)
        val observable: Observable<Any>
        val url: String
        when (pageType) {
            InteractMsgType.NEW_FOLLOW -> {
                url = "your/connections"
                observable = api.loadPage(url)
                    .observeOn(AndroidSchedulers.mainThread())
            }

            InteractMsgType.COMMENT_AND_AT -> {
                url = "your/mentions"
                observable = api.loadPage(url)
                    .observeOn(AndroidSchedulers.mainThread())
            }

            InteractMsgType.LIKES -> {
                url = "your/likes"
                observable = api.loadPage(url)
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
        return observable
    }

    /**
     * Only forwards the request and moves delivery to the main thread; it does not reset
     * unreadCount or alter any row.
     */
    fun markAllRead(): Observable<ApiResult> {
        return ServiceLocator.getService(NotificationApi::class.java).markAllRead()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Used as an expression with no else branch, so this when must name every InteractMsgType; a
     * new page type needs a branch here and in getEmptyDesc and getEndDesc.
     */
    private fun getEmptyIcon(): Int {
        return when (pageType) {
            InteractMsgType.NEW_FOLLOW -> {
                R.drawable.ic_new_follow_empty_ic
            }

            InteractMsgType.LIKES -> {
                R.drawable.ic_msg_emptyview_like
            }

            InteractMsgType.COMMENT_AND_AT -> {
                R.drawable.ic_comment_and_at_empty_ic
            }
        }
    }

    /**
     * Text for the EmptyData placeholder that loadFirstPage shows when the first page has no rows.
     */
    private fun getEmptyDesc(): String {
        return when (pageType) {
            InteractMsgType.NEW_FOLLOW -> {
                SkinResourceUtils.getSkinString(R.string.message_msg_new_follow_empty_desc)
            }

            InteractMsgType.LIKES -> {
                SkinResourceUtils.getSkinString(R.string.message_msg_likes_empty_desc)
            }

            InteractMsgType.COMMENT_AND_AT -> {
                SkinResourceUtils.getSkinString(R.string.message_msg_comment_empty_desc)
            }
        }
    }

    /**
     * Text for the closing FooterItem that loadNextPage appends once a page comes back empty.
     */
    private fun getEndDesc(): String {
        return when (pageType) {
            InteractMsgType.NEW_FOLLOW -> {
                SkinResourceUtils.getSkinString(R.string.message_msg_new_follow_end_desc)
            }

            InteractMsgType.LIKES -> {
                SkinResourceUtils.getSkinString(R.string.message_msg_likes_end_desc)
            }

            InteractMsgType.COMMENT_AND_AT -> {
                SkinResourceUtils.getSkinString(R.string.message_msg_comment_end_desc)
            }
        }
    }

    /**
     * Fetches the first page with an empty cursor and replaces data entirely; the three branches
     * differ only in the endpoint. An empty response becomes a single EmptyData row, so the
     * emitted list is never empty and data.last() in doOnNext cannot fail, while a non-empty one
     * gets the follower hint on the NEW_FOLLOW page.
     */
    fun loadFirstPage(): Observable<ArrayList<Any>> {
        val api = ServiceLocator.getService(NotificationApi::class.java)
        val observable: Observable<ArrayList<Any>>
        val url: String
        when (pageType) {
            InteractMsgType.NEW_FOLLOW -> {
                url = "your/connections"
                observable =
                    api.loadNotifications(url, "")
                        .map {
                            // Copied into an ArrayList<Any> so hint and placeholder rows, which
                            // are not NotificationItem, can be added.
                            val tempData = ArrayList<Any>(it)
                            if (tempData.isEmpty()) {
                                val icon: Int = getEmptyIcon()
                                val desc: String = getEmptyDesc()
                                tempData.add(EmptyData(icon, desc))
                            } else {
                                insertNewFollowHint(tempData)
                            }
                            tempData
                        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
                            data = it
                            isLoading = false
                            // Only the placeholder case counts as finished; a first page with rows
                            // leaves isLoadFinish false even if no more exist, and the end is
                            // found when loadNextPage gets nothing back.
                            isLoadFinish = data.last() is EmptyData
                        }.doOnSubscribe {
                            isLoading = true
                        }.doOnError {
                            isLoading = false
                        }
            }

            // Same steps as the NEW_FOLLOW branch; insertNewFollowHint does nothing here because
            // of its page-type check.
            InteractMsgType.COMMENT_AND_AT -> {
                url = "your/mentions"
                observable =
                    api.loadNotifications(url, "")
                        .map {
                            val tempData = ArrayList<Any>(it)
                            if (tempData.isEmpty()) {
                                val icon: Int = getEmptyIcon()
                                val desc: String = getEmptyDesc()
                                tempData.add(EmptyData(icon, desc))
                            } else {
                                insertNewFollowHint(tempData)
                            }
                            tempData
                        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
                            data = it
                            isLoading = false
                            isLoadFinish = data.last() is EmptyData
                        }.doOnSubscribe {
                            isLoading = true
                        }.doOnError {
                            isLoading = false
                        }
            }

            // Same steps again, with the likes endpoint.
            InteractMsgType.LIKES -> {
                url = "your/likes"
                observable =
                    api.loadNotifications(url, "")
                        .map {
                            val tempData = ArrayList<Any>(it)
                            if (tempData.isEmpty()) {
                                val icon: Int = getEmptyIcon()
                                val desc: String = getEmptyDesc()
                                tempData.add(EmptyData(icon, desc))
                            } else {
                                insertNewFollowHint(tempData)
                            }
                            tempData
                        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
                            data = it
                            isLoading = false
                            isLoadFinish = data.last() is EmptyData
                        }.doOnSubscribe {
                            isLoading = true
                        }.doOnError {
                            isLoading = false
                        }
            }
        }
        return observable
    }

    /**
     * Appends the next page to data, using the same endpoint per page type as loadFirstPage. The
     * cursor is read from data when this method is called, not when the returned stream is
     * subscribed.
     */
    fun loadNextPage(): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        val api = ServiceLocator.getService(NotificationApi::class.java)
        val observable: Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>>
        val url: String
        // the score of the last notification is the cursor of the next page
        var maxId: String = data.lastOrNull {
            it is NotificationItem
        }.let {
            it as? NotificationItem
        }.let {
            it?.score
        } ?: ""

        when (pageType) {
            InteractMsgType.NEW_FOLLOW -> {
                url = "your/connections"
                observable =
                    api.loadNotifications(url, maxId)
                        .map {
                            val tempData = ArrayList(data)
                            tempData.addAll(it)

                            // A non-empty page may place a follower hint still pending from an
                            // unreadCount larger than the earlier rows; an empty page marks the
                            // end with a highlighted FooterItem, added only when the last row is
                            // not already a footer, so repeated empty pages do not stack footers.
                            if (it.isNotEmpty()) {
                                insertNewFollowHint(tempData)
                            } else {
                                if (tempData.last() !is FooterItem) {
                                    val desc = getEndDesc()
                                    tempData.add(
                                        FooterItem(
                                            isEnd = true, desc, isHighlighted = true
                                        )
                                    )
                                }
                            }
                            // The diff runs against the previous data, so it covers both the
                            // appended rows and any hint inserted among earlier rows.
                            Pair(
                                tempData, DiffUtil.calculateDiff(DiffCallback(tempData, data))
                            )
                        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
                            data = it.first
                            // Finished when the new last row is a footer or the EmptyData
                            // placeholder; a page that returned rows leaves it false.
                            isLoadFinish = data.last() is FooterItem || data.last() is EmptyData
                            isLoading = false
                        }.doOnSubscribe {
                            isLoading = true
                        }.doOnError {
                            isLoading = false
                        }
            }

            // Same append, footer and finish logic as NEW_FOLLOW, with the mentions endpoint.
            InteractMsgType.COMMENT_AND_AT -> {
                url = "your/mentions"
                observable =
                    api.loadNotifications(url, maxId)
                        .map {
                            val tempData = ArrayList(data)
                            tempData.addAll(it)

                            if (it.isNotEmpty()) {
                                insertNewFollowHint(tempData)
                            } else {
                                if (tempData.last() !is FooterItem) {
                                    val desc = getEndDesc()
                                    tempData.add(
                                        FooterItem(
                                            isEnd = true, desc, isHighlighted = true
                                        )
                                    )
                                }
                            }
                            Pair(
                                tempData, DiffUtil.calculateDiff(DiffCallback(tempData, data))
                            )
                        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
                            data = it.first
                            isLoadFinish = data.last() is FooterItem || data.last() is EmptyData
                            isLoading = false
                        }.doOnSubscribe {
                            isLoading = true
                        }.doOnError {
                            isLoading = false
                        }
            }

            InteractMsgType.LIKES -> {
                url = "your/likes"
                observable =
                    api.loadNotifications(url, maxId)
                        .map {
                            val tempData = ArrayList(data)
                            tempData.addAll(it)

                            if (it.isNotEmpty()) {
                                insertNewFollowHint(tempData)
                            } else {
                                if (tempData.last() !is FooterItem) {
                                    val desc = getEndDesc()
                                    tempData.add(
                                        FooterItem(
                                            isEnd = true, desc, isHighlighted = true
                                        )
                                    )
                                }
                            }
                            Pair(
                                tempData, DiffUtil.calculateDiff(DiffCallback(tempData, data))
                            )
                        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
                            data = it.first
                            isLoadFinish = data.last() is FooterItem || data.last() is EmptyData
                            isLoading = false
                        }.doOnSubscribe {
                            isLoading = true
                        }.doOnError {
                            isLoading = false
                        }
            }
        }
        return observable
    }

    /**
     * Sends a like or unlike request for the item's comment and, once it emits, rewrites the row
     * at position from the passed item, ignoring the response body. Range check and loading flags
     * follow the same pattern as updateFollowStatus.
     */
    fun updateLikeStatus(
        position: Int,
        item: NotificationItem,
        isLike: Boolean
    ): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        val api = ServiceLocator.getService(NotificationApi::class.java)
        val observable: Observable<ActionResponse>
        if (isLike) {
            observable = api.like(item.commentInfo.id)
        } else {
            observable =
                api.unlike(item.commentInfo.id)
        }
        return observable.map { _ ->
            val tempData = ArrayList(data)
            if (position < 0 || position >= data.size) {
                // just return, nothing changed
            } else {
                // update locally, the response is not used
                val likeCount: Int =
                    item.commentInfo.likeCount + if (isLike) 1 else -1
                // likeCount is the passed item's count moved by one, so 4 becomes 5 on a like and
                // 3 on an unlike, and liked takes the requested state.
                val tempInfo = item.commentInfo.copy(
                    liked = isLike, likeCount = likeCount
                )
                // Only commentInfo differs from the passed item; every other field is carried over
                // by copy.
                tempData[position] = item.copy(
                    commentInfo = tempInfo
                )
            }
            Pair(
                tempData, DiffUtil.calculateDiff(
                    DiffCallback(
                        tempData, data
                    )
                )
            )
        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // After a like toggle the list length never changes, so the finished state is taken
            // from the last row, the same way a page load decides it.
            isLoadFinish = it.first.lastOrNull() is FooterItem || it.first.lastOrNull() is EmptyData
            data = it.first
            isLoading = false
        }.doOnSubscribe {
            isLoading = true
        }.doOnError {
            isLoading = false
        }
    }

    fun getPageType(): InteractMsgType {
        return pageType
    }

    fun getPreviousPosition(): Int {
        return previousPosition
    }

    /**
     * Stored as given, with no range check.
     */
    fun setPreviousPosition(position: Int) {
        previousPosition = position
    }
}
