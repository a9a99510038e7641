/*
 * Wraps the comment endpoints of CommentApi in one singleton so callers get Observables for
 * searching links, adding, deleting, liking, unliking and paging comments. Services come from
 * ServiceLocator: some methods reuse one cached instance, and others create a fresh one on every
 * call. Only searchLinks and deleteComment move their results to the Android main thread. Nullable
 * IDs are sent as empty strings before reaching the API.
 */
package app.notedetail.comment2

import android.annotation.SuppressLint
import app.entities2.ActionResponse
import app.entities2.CommentBean
import app.entities2.AddCommentResult
import app.entities2.DebugInfo
import app.entities2.LinkResult
import app.network.config.ServiceLocator
import app.note.detail.api.CommentApi
import io.reactivex.Observable

object CommentModel {
    @SuppressLint("ConstFieldNameIllegal")
    const val sCommentReqCount = 20
    @SuppressLint("ConstFieldNameIllegal")
    const val sDetailCommentReqCount = 20

    /**
     * Built once, when the object is first used, and reused by searchLinks, deleteComment and
     * likeComment.
     */
    private val commentService =
        ServiceLocator.createService(CommentApi::class.java)

    // Results are delivered on the Android main thread
    private fun searchLinks(
        name: String, subName: String?, type: String,
        noteId: String?, source: String?
    ) = commentService.searchLinks(null, type, name, subName, noteId, source)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Sends the tag as the name and null for subName, noteId and source, so results arrive on the
     * main thread through searchLinks.
     */
    fun searchTag(tag: String, type: String): Observable<LinkResult> {
        return searchLinks(tag, null, type, null, null)
    }

    //新评论 回复前段评论
    fun add(content: String, noteId: String?, commentId: String?,
                    ats: String, hashTags: String?, isNoteFirstComment: Boolean): Observable<AddCommentResult>{
        // A null noteId or commentId is sent as an empty string; no observeOn is applied, so the
        // thread that delivers results is left to the caller.
        return ServiceLocator.createService(CommentApi::class.java)
            .add(content, noteId ?: "", commentId ?: "", ats, hashTags, isNoteFirstComment)
    }

    //删除
    fun deleteComment(commentId: String): Observable<ActionResponse> = commentService.deleteComment(commentId)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    //取消点赞
    fun unlikeComment(commentId: String): Observable<ActionResponse> {
        return ServiceLocator.createService(CommentApi::class.java)
            .dislikeComment(commentId)
    }

    //点赞
    fun likeComment(commentId: String): Observable<ActionResponse> {
        return commentService.likeComment(commentId)
    }

    //评论0级
    fun getComments(
        noteId: String,
        startId: String?,
        reqCount: Int = sCommentReqCount,
        showPrioritySubComment: Int= 0,
        source: String? = "",
        topCommentId: String
    ): Observable<DebugInfo> {
        // A null startId is sent as an empty string, so a first-page call with startId null and
        // default reqCount asks for 20 comments.
        return ServiceLocator.createService(CommentApi::class.java)
        .getComments(
            noteId,
        startId ?: "",
        reqCount,
            showPrioritySubComment,
            source,
            topCommentId)
    }

    //评论1级或0级
    fun getDetailComments(
        noteId: String,
        commentId: String,
        startId: String?,
        reqCount: Int =sDetailCommentReqCount,
        topCommentId: String
    ): Observable<ArrayList<CommentBean>> {
        // Default page size is 20 (sDetailCommentReqCount), and a null startId is sent as an empty
        // string, as in getComments.
        return ServiceLocator.createService(CommentApi::class.java)
            .getDetailComments( noteId, commentId, startId?: "", reqCount,topCommentId)
    }

}
