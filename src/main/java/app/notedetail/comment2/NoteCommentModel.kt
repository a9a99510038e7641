/*
 * Keeps one note's comments as a flat list of rows and turns each change into a new list plus a
 * DiffUtil result. Each public operation copies data and edits the copy, after a CommentModel
 * request where one is made. It then emits Triple(newList, diff, commentCount). data is replaced
 * only as that item passes through the stream, so the change sticks only once a subscription runs.
 * buildCommentItems makes the rows: a CommentEmptyItem per top-level comment, a CommentLoadingItem
 * per sub-comment, and a CommentTextItem where more sub-comments remain. Paging state and
 * per-thread expansion counts live in fields that these calls share.
 */
package app.notedetail.comment2

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.recyclerview.widget.DiffUtil
import app.entities2.CommentBean
import app.feed.di.cache.FooterItem
import fresco.extensions.resolveString
import xy.utils.device.DimensionUtils
import app.util.thread.ThreadUtils
import notedetail.comment.ui.model.CommentEmptyItem
import notedetail.comment.ui.model.CommentLoadingItem
import com.telnono.notedetail.comment.entities.CommentStateItem
import notedetail.comment.ui.model.CommentTextItem
import notedetail.comment.ui.model.CommentModelProvider
import app.files.bindCommentRichText
import message.time.TimeFormatter
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * noteId goes with every request; noteUserId is passed into every CommentEmptyItem and
 * CommentLoadingItem built here.
 */
class NoteCommentModel(private val noteId: String, private val noteUserId: String) {

    /**
     * Set when a page comes back empty or short, or when the loaded rows reach firstCommentCount.
     * Every FooterItem built afterwards reads it.
     */
    private var hasCommentLoadCompleted = false
    /**
     * Taken from the first-page response, then adjusted here: one more per publish, and on delete
     * lowered by the deleted comment plus its replies.
     */
    private var commentCount: Int = 0
    /**
     * cursorScore of the last comment in the latest top-level page, or empty when that page was
     * empty. loadMoreComments sends it as the start id.
     */
    private var cursor: String = ""
    /**
     * Stored by loadCommentsFromTop and sent with every sub-comment page request.
     */
    private var topCommentId: String = ""
    /**
     * The row list the subscriber last received. It is never edited in place, only swapped for a
     * new list, so it stays the old list that DiffUtil compares against.
     */
    private var data: List<Any> = listOf()
    /**
     * Ids of comments published here. Row building and sub-comment paging skip these ids, so a
     * server page that also returns them adds no second row. The set is synchronized because
     * publishComment adds to it on a background scheduler.
     */
    private val mAddCommentSet = Collections.synchronizedSet(HashSet<String>())

    private val commentLoadCountMap = HashMap<String, Int>()
    /**
     * Keyed by top-level comment id. first is the running sum of items.size - 1 over each
     * loadMoreSubComments result; second is the commentNumber given on the first expansion.
     * collapseSubComments uses both.
     */
    private val commentLoadMoreCountMap = HashMap<String, Pair<Int, Int>>()

    /**
     * Prepares a bean in place: binds rich text, appends a trailing space to richContent, and
     * builds parseTimeStr from the formatted timestamp. A time that does not parse as a Long
     * formats as 0.
     */
    private fun decorateComment(comment: CommentBean) {
        val context = XYUtilsCenter.getApp()
        bindCommentRichText(context, comment)
        comment.richContent.append(" ")
        comment.parseTimeStr = SpannableStringBuilder(TimeFormatter.formatTimestamp(comment.time.toLongOrNull() ?: 0L)).apply {
            setSpan(
                ForegroundColorSpan(DimensionUtils.getThemeColor(XYUtilsCenter.getApp(), com.telnono.notedetail.R.color.xhsTheme_colorGrayLevel3)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 14sp is converted to pixels with the system display metrics, because
            // AbsoluteSizeSpan's int constructor takes pixels. Both spans cover the whole string.
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics).toInt()
            setSpan(AbsoluteSizeSpan(size), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Flattens a page of top-level comments into rows, skipping ids in mAddCommentSet. A skipped
     * top-level comment drops its sub-comments too. Example: subCommentCount 7 with 2 embedded
     * sub-comments gives a CommentEmptyItem, two CommentLoadingItem rows and a CommentTextItem
     * with remaining count 5.
     */
    private fun buildCommentItems(commentList: List<CommentBean>): ArrayList<Any> {
        val items = ArrayList<Any>()
        commentList.forEach { comment ->
            if (mAddCommentSet.contains(comment.id)) return@forEach
            decorateComment(comment)
            items.add(CommentEmptyItem(comment, noteUserId))
            // A thread gets child rows when sub-comments are embedded, or when the count says some
            // exist even though none are embedded.
            if (comment.subComments.isNotEmpty() || comment.subCommentCount > 0) {
                val hasLoadedAll = comment.subCommentCount <= comment.subComments.size
                comment.subComments.forEach { sub ->
                    if (!mAddCommentSet.contains(sub.id)) {
                        // Paging, delete and publish find a thread's rows through
                        // parentComment?.id, so each sub must be linked to its parent bean here.
                        sub.parentComment = comment
                        decorateComment(sub)
                        // Only the last embedded sub-comment is flagged, and only when nothing
                        // remains to load.
                        val isLast = hasLoadedAll && comment.subComments.indexOf(sub) == comment.subComments.size - 1
                        items.add(CommentLoadingItem(sub, noteUserId, isLast))
                    }
                }
                if (!hasLoadedAll) {
                    // The anchor is the last embedded sub-comment id, or empty when none are
                    // embedded; the count is how many remain.
                    items.add(CommentTextItem(comment.id, comment.subComments.lastOrNull()?.id ?: "", comment.subCommentCount - comment.subComments.size))
                }
            }
        }
        return items
    }

    /**
     * Moves are not detected by default. commentCount is read at call time, so changes made
     * earlier in the same map are included.
     */
    private fun getDiffResult(newList: List<Any>, oldList: List<Any>, detectMoves: Boolean = false): Triple<List<Any>, DiffUtil.DiffResult, Int> {
        val cb = CommentDiffCallback(oldList, newList)
        return Triple(newList, DiffUtil.calculateDiff(cb, detectMoves), commentCount)
    }

    /**
     * Fetches a page of 10 top-level comments after startId. While mapping, it updates cursor and
     * hasCommentLoadCompleted before returning the rows.
     */
    private fun getLoadCommentsObservable(noteId: String, startId: String?, source: String?, topCommentId: String): Observable<ArrayList<Any>> =
        CommentModel.getComments(noteId, startId, 10, 0, source ?: "", topCommentId)
            .doOnError { it.printStackTrace() }
            .map { commentListResponse ->
                val commentList = commentListResponse.comments
                cursor = commentList.lastOrNull()?.cursorScore ?: ""
                if (commentList.isEmpty()) {
                    hasCommentLoadCompleted = true
                    arrayListOf()
                } else {
                    val loadCount = commentList.size
                    // A full page ends paging only when the rows already in data plus this page
                    // reach firstCommentCount. Example: 20 CommentEmptyItem rows plus 10 new ones
                    // against a firstCommentCount of 30 completes it. A short page always
                    // completes.
                    if (loadCount >= 10) {
                        val count = data.count { it is CommentEmptyItem }
                        if (count + loadCount >= commentListResponse.firstCommentCount) {
                            hasCommentLoadCompleted = true
                        }
                    } else {
                        hasCommentLoadCompleted = true
                    }
                    buildCommentItems(commentList)
                }
            }

    /**
     * alreadyLoadCount, and so the page size, are read from data when the observable is built, not
     * when it is subscribed.
     */
    private fun getLoadMoreSubCommentsObservable(noteId: String, startId: String?, commentId: String): Observable<List<Any>> {
        // 已加载的子评论不少于2条时每次加载5条，否则加载2条
        val alreadyLoadCount = data.count { item ->
            item is CommentLoadingItem && item.comment.parentComment?.id == commentId
        }
        val rel = if (alreadyLoadCount >= 2) 5 else 2
        return CommentModel.getDetailComments(noteId, commentId, startId, rel, topCommentId).map { subComments ->
            val subReply = data.firstOrNull { item -> item is CommentEmptyItem && item.comment.id == commentId }
            val subReplyComment = (subReply as? CommentEmptyItem)?.comment
            val commentItems: MutableList<Any> = mutableListOf()
            subReplyComment?.let {
                // Example: 2 rows shown, 5 returned, subCommentCount 9. Since 7 < 9, a
                // CommentTextItem anchored on the last returned id is appended, with count -1.
                val hasLoadedAll = alreadyLoadCount + subComments.size >= subReplyComment.subCommentCount
                subComments.forEach { item ->
                    if (mAddCommentSet.contains(item.id)) return@forEach
                    item.parentComment = subReplyComment
                    decorateComment(item)
                    commentItems += CommentLoadingItem(item, noteUserId, hasLoadedAll && (subComments.indexOf(item) == subComments.size - 1))
                }
                if (!hasLoadedAll) {
                    commentItems += CommentTextItem(commentId, subComments.lastOrNull()?.id, -1)
                }
            }
            commentItems
        }
    }

    fun getCommentCount(): Int = commentCount

    fun isCommentLoadCompleted(): Boolean = hasCommentLoadCompleted

    /**
     * Replaces the CommentTextItem matching commentId and startId with the fetched rows, and
     * records expansion counts for collapseSubComments. A matching row must be in data, because
     * its index is used directly.
     */
    fun loadMoreSubComments(startId: String?, commentId: String, commentNumber: Int): Observable<Triple<List<Any>, DiffUtil.DiffResult, Int>> =
        getLoadMoreSubCommentsObservable(noteId, startId, commentId)
            .map { items ->
                commentLoadMoreCountMap[commentId]?.let {
                    // Each call adds items.size - 1. When a trailing CommentTextItem is present,
                    // that equals the number of sub-comment rows added.
                    commentLoadMoreCountMap[commentId] = Pair(it.first + items.size - 1, it.second)
                } ?: run {
                    commentLoadMoreCountMap[commentId] = Pair(items.size.minus(1), commentNumber)
                }
                val listData = ArrayList(data)
                // 找到对应的CommentTextItem
                val index = listData.indices.reversed().firstOrNull { data[it] is CommentTextItem && (data[it] as CommentTextItem).parentId == commentId && (data[it] as CommentTextItem).anchorId == startId } ?: -1
                // Removing and then inserting at the same index puts the new rows exactly where
                // the old CommentTextItem stood.
                listData.removeAt(index)
                listData.addAll(index, items)
                getDiffResult(listData, data)
            }.doAfterNext {
                data = it.first
            }

    fun deleteComment(deleteComment: CommentBean): Observable<Triple<List<Any>, DiffUtil.DiffResult, Int>> =
        CommentModel.deleteComment(deleteComment.id)
            .map {
                val listData = ArrayList(data)
                // 如果是二级评论只需要删除自己就可以了
                val subCount = if (deleteComment.parentComment != null) {
                    val needDeleteItem = listData.firstOrNull { item -> item is CommentLoadingItem && item.comment.id == deleteComment.id }
                    needDeleteItem?.let { listData.remove(it) }
                    // The parent bean's count drops too, so a later delete of the parent subtracts
                    // one fewer.
                    deleteComment.parentComment?.let { it.subCommentCount-- }
                    1
                } else {
                    // A top-level delete removes its own row, every sub-comment row pointing at
                    // it, and its CommentTextItem rows.
                    val needDeleteItem = listData.filter { item ->
                        when (item) {
                            is CommentEmptyItem -> item.comment.id == deleteComment.id
                            is CommentLoadingItem -> item.comment.parentComment?.id == deleteComment.id
                            is CommentTextItem -> item.parentId == deleteComment.id
                            else -> false
                        }
                    }
                    needDeleteItem.forEach { listData.remove(it) }
                    // 一级评论及其所有子评论
                    deleteComment.subCommentCount + 1
                }
                // commentCount drops only when data starts with a CommentEmptyItem. Example:
                // deleting a top-level comment with subCommentCount 3 lowers it by 4.
                val firstData = data.firstOrNull()
                if (firstData is CommentEmptyItem) {
                    commentCount -= subCount
                }
                // If one row or none is left, such as only the FooterItem, the list becomes a
                // single CommentStateItem(false).
                if (listData.count() <= 1) {
                    listData.clear()
                    listData.add(CommentStateItem(false))
                }
                getDiffResult(listData, data)
            }.doAfterNext {
                data = it.first
            }

    /**
     * The row is read from data at call time and written back at the same position after the
     * request. likeState is the state before the tap: true sends unlike and lowers likeCount by 1,
     * false sends like and raises it by 1. position must point at a CommentEmptyItem or
     * CommentLoadingItem.
     */
    fun likeComment(position: Int, commentId: String, likeState: Boolean): Observable<Triple<List<Any>, DiffUtil.DiffResult, Int>> {
        val commentModel = data[position]
        return (if (likeState) CommentModel.unlikeComment(commentId) else CommentModel.likeComment(commentId))
            .map {
                val listData = ArrayList(data)
                // Fresh copies of the row and its bean put a distinct object at position in the
                // new list for DiffUtil to compare.
                val newModel = when (commentModel) {
                    is CommentEmptyItem -> commentModel.copy(comment = commentModel.comment.copy())
                    is CommentLoadingItem -> commentModel.copy(comment = commentModel.comment.copy())
                    else -> null
                }
                listData[position] = newModel as CommentModelProvider
                (listData[position] as CommentModelProvider).commentModel.apply {
                    isLiked = !likeState
                    likeCount += if (likeState) -1 else 1
                }
                getDiffResult(listData, data)
            }.doAfterNext {
                data = it.first
            }
    }

    /**
     * Replaces the whole list with the first page, requested with an empty start id. It also
     * resets topCommentId, commentCount and cursor from the response. Earlier pages are dropped,
     * and the old data serves only as the diff's old list.
     */
    fun loadCommentsFromTop(source: String?, topCommentId: String, isNeedHighLight: Boolean): Observable<Triple<List<Any>, DiffUtil.DiffResult, Int>> =
        CommentModel.getComments(noteId, "", source = source ?: "", topCommentId = topCommentId).map { comments ->
            this.topCommentId = topCommentId
            commentCount = comments.commentCount
            cursor = comments.comments.lastOrNull()?.cursorScore ?: ""
            val commentList = comments.comments
            var listData: ArrayList<Any>
            if (commentList.isEmpty()) {
                hasCommentLoadCompleted = true
                listData = arrayListOf()
            } else {
                val loadCount = commentList.size
                // On the first load a full page is 20 rather than 10, and since the list is
                // replaced, only this page counts against firstCommentCount.
                if (loadCount >= 20) {
                    hasCommentLoadCompleted = loadCount >= comments.firstCommentCount
                } else {
                    hasCommentLoadCompleted = true
                }
                listData = buildCommentItems(commentList)
            }
            // Only the first row whose comment id equals topCommentId is swapped for a fresh item
            // flagged isHighlighted; return@run ends the scan there.
            if (isNeedHighLight) {
                run {
                    listData.forEach { data ->
                        when (data) {
                            is CommentEmptyItem -> {
                                if (data.comment.id != topCommentId) {
                                    return@forEach
                                }
                                listData[listData.indexOf(data)] = CommentEmptyItem(data.comment, noteUserId).apply { isHighlighted = true }
                                return@run
                            }
                            is CommentLoadingItem -> {
                                if (data.comment.id != topCommentId) {
                                    return@forEach
                                }
                                listData[listData.indexOf(data)] = CommentLoadingItem(data.comment, noteUserId).apply { isHighlighted = true }
                                return@run
                            }
                            else -> return@forEach
                        }
                    }
                }
            }
            // An empty result shows the state row; otherwise a FooterItem carrying the completion
            // flag ends the list.
            if (listData.isEmpty()) {
                listData.add(CommentStateItem(false))
            } else {
                listData.add(FooterItem(hasCommentLoadCompleted, resolveString(com.telnono.notedetail.R.string.notedetail_no_more_comment), isHighlighted = true))
            }
            listData
        }.flatMap {
            Observable.just(getDiffResult(it, data))
        }.doOnNext {
            data = it.first
        }

    /**
     * Inserts a comment created here, with no request, and raises commentCount by one. The edit
     * runs on a background scheduler and the result arrives on the main thread, where data is then
     * replaced.
     */
    fun publishComment(commentResult: CommentBean): Observable<Triple<List<Any>, DiffUtil.DiffResult, Int>> =
        Observable.just(commentResult)
            .map { cmtModel ->
                decorateComment(cmtModel)
                val listData = ArrayList(data)
                commentCount++
                if (cmtModel.targetComment != null) {
                    val targetItem = cmtModel.targetComment
                    val subTargetItem = listData.firstOrNull { item ->
                        (item is CommentEmptyItem && item.comment.id == targetItem?.id) || (item is CommentLoadingItem && item.comment.id == targetItem?.id)
                    }
                    // 二级评论更新parentId
                    if (subTargetItem is CommentEmptyItem) {
                        cmtModel.parentComment = subTargetItem.comment
                    } else if (subTargetItem is CommentLoadingItem) {
                        cmtModel.parentComment = subTargetItem.comment.parentComment
                    }
                    val parentComment = cmtModel.parentComment
                    if (parentComment != null) {
                        // 插到该一级评论及其子评论中最后一项之后
                        val targetPosition = listData.indices.lastOrNull { (listData[it] is CommentEmptyItem && (listData[it] as CommentEmptyItem).comment.id == parentComment.id) || (listData[it] is CommentLoadingItem && (listData[it] as CommentLoadingItem).comment.parentComment?.id == parentComment.id) } ?: -1
                        mAddCommentSet.add(cmtModel.id)
                        // counted among its comment's replies, so deleting the comment counts it off too
                        parentComment.subCommentCount++
                        listData.add(targetPosition + 1, CommentLoadingItem(cmtModel, noteUserId))
                    }
                } else {
                    // A new top-level comment goes first in the list.
                    mAddCommentSet.add(cmtModel.id)
                    listData.add(0, CommentEmptyItem(cmtModel, noteUserId))
                }
                // The CommentStateItem and the old FooterItem are found in data and removed from
                // the copy, then a fresh footer is appended last.
                if (listData.count() > 1) {
                    data.lastOrNull { it is CommentStateItem }?.let { listData.remove(it) }
                    val footItem = data.lastOrNull { it is FooterItem }
                    footItem?.let { listData.remove(footItem) }
                    listData.add(listData.size, FooterItem(hasCommentLoadCompleted, resolveString(com.telnono.notedetail.R.string.notedetail_no_more_comment), isHighlighted = true))
                } else {
                    listData.clear()
                    listData.add(CommentStateItem(false))
                }
                getDiffResult(listData, data)
            }
            .subscribeOn(ThreadUtils.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext {
                data = it.first
            }

    /**
     * Undoes the expansions of one thread. It removes totalSubCommentCount + 1 rows, walking back
     * from the matching CommentTextItem, then restores a text row anchored on the row before them.
     * Example: two expansions of 5 give first = 10. With the text row at 20, rows 20 down to 10
     * go, row 9 is checked, and the new CommentTextItem goes in at 10.
     */
    fun collapseSubComments(startId: String?, commentId: String): Observable<Triple<List<Any>, DiffUtil.DiffResult, Int>> {
        val listData = ArrayList(data)
        val loadMoreCount = commentLoadMoreCountMap[commentId]
        val totalSubCommentCount = loadMoreCount?.first ?: 0
        val index = listData.indices.reversed().firstOrNull { i -> listData[i] is CommentTextItem && (listData[i] as CommentTextItem).parentId == commentId && (listData[i] as CommentTextItem).anchorId == startId } ?: -1
        // 移除展开加载的子评论和对应的CommentTextItem
        for (i in 0..totalSubCommentCount) {
            listData.removeAt(index - i)
        }
        // Clearing the entry makes the next expansion start a fresh count and store a new
        // commentNumber.
        commentLoadMoreCountMap.remove(commentId)
        commentLoadCountMap[commentId] = 0
        val subTextItem = listData[index - totalSubCommentCount - 1]
        if (subTextItem is CommentLoadingItem) {
            listData.add(index - totalSubCommentCount, CommentTextItem(commentId, subTextItem.comment.id, loadMoreCount?.second ?: -1))
        }
        return Observable.just(getDiffResult(listData, data))
            .doAfterNext {
                data = it.first
            }
    }

    /**
     * Requests the page after cursor. The map in getLoadCommentsObservable runs first, so the new
     * FooterItem reflects the updated completion flag. The old footer is taken off before the new
     * rows are appended.
     */
    fun loadMoreComments(source: String?, topCommentId: String): Observable<Triple<List<Any>, DiffUtil.DiffResult, Int>> =
        getLoadCommentsObservable(noteId, cursor, source, topCommentId).map {
            val listData = ArrayList(data)
            val footItem = data.lastOrNull { it is FooterItem }
            footItem?.let { listData.remove(footItem) }
            listData.addAll(it)
            listData.add(FooterItem(hasCommentLoadCompleted, resolveString(com.telnono.notedetail.R.string.notedetail_no_more_comment), isHighlighted = true))
            getDiffResult(listData, data)
        }.doAfterNext {
            data = it.first
        }

    /**
     * Runs synchronously when subscribed. It swaps the first row whose comment id equals
     * topCommentId for a fresh item whose isHighlighted is false, then stops; other row types are
     * passed over.
     */
    fun highlightComment(topCommentId: String): Observable<Triple<List<Any>, DiffUtil.DiffResult, Int>> =
        Observable.just(Unit).map {
            val listData = ArrayList(data)
            run {
                listData.forEach {
                    when (it) {
                        is CommentEmptyItem -> {
                            if (it.comment.id != topCommentId) {
                                return@forEach
                            }
                            listData[listData.indexOf(it)] = CommentEmptyItem(it.comment, noteUserId).apply { isHighlighted = false }
                            return@run
                        }
                        is CommentLoadingItem -> {
                            if (it.comment.id == topCommentId) {
                                listData[listData.indexOf(it)] = CommentLoadingItem(it.comment, noteUserId).apply { isHighlighted = false }
                                return@run
                            }
                        }
                    }
                }
            }
            getDiffResult(listData, data)
        }.doAfterNext {
            data = it.first
        }
}
