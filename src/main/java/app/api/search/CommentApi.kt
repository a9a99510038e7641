/*
 * Wraps three CommentService calls as Request2 values: listing a note's comments, listing the
 * replies under a comment, and posting a comment. Each method gets the service from ApiManager,
 * forwards its arguments unchanged, and passes mapTo a lambda that unwraps the Response. The
 * lambda runs the same checks in a fixed order: HTTP status, then a non-null body, then the body's
 * success flag, then non-null data. No state is kept between calls.
 */
package app.api.search

import app.gateway.ApiManager
import app.api.user.CommentService
import app.skynet.error.ErrorResponseInfo
import request.Request2
import com.lorvodex.net.gen.model.CommentNoteCommentListData
import com.lorvodex.net.gen.model.CommentSubCommentListResponse
import com.lorvodex.net.gen.model.CommentcommentInfoForcommentInfo
import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.skynet.error.NullBodyException
import com.lorvodex.skynet.utils.ServerError
import retrofit2.HttpException
import retrofit2.Response

class CommentApi {

    // Returns the body of a successful HTTP response; throws on an HTTP error or a missing body.
    private fun <T> Response<T>.extractBody(): T {
        // The status is checked before the body is read, so a failed HTTP call raises
        // HttpException even when it carries a body.
        if (!isSuccessful) {
            throw HttpException(this)
        }
        return body() ?: throw NullBodyException("http response body is null")
    }

    fun fetchNoteComments(
        noteId: String,
        start: String,
        num: Int,
        showPrioritySubComments: Int,
        source: String,
        topCommentId: String
    ): Request2<EdithBaseResponse<CommentNoteCommentListData>, CommentNoteCommentListData> {
        return ApiManager.getService(CommentService::class.java)
            .fetchNoteComments(
                noteId,
                start,
                num,
                showPrioritySubComments,
                source,
                topCommentId
            )
            .mapTo { response->
                val body = response.extractBody()
                // A body that reports failure becomes a ServerError with the server's code, its
                // message and the raw response. This keeps it apart from the HttpException and
                // NullBodyException thrown earlier.
                if (body.success)
                    // A successful body whose data is null still fails with NullBodyException.
                    body.data?: throw NullBodyException("data is null")
                else
                    throw ServerError(body.code, body.msg, ErrorResponseInfo(response.raw()))
            }
    }

    /**
     * Arguments are passed by position, and five of them are Strings, so swapping two would still
     * compile.
     */
    fun fetchSubComments(
        noteId: String,
        commentId: String,
        start: String,
        num: Int,
        source: String,
        filterSubCommentId: String
    ): Request2<EdithBaseResponse<CommentSubCommentListResponse>, CommentSubCommentListResponse> {
        return ApiManager.getService(CommentService::class.java)
            .fetchSubComments(
                noteId,
                commentId,
                start,
                num,
                source,
                filterSubCommentId
            )
            .mapTo { response->
                val body = response.extractBody()
                if (body.success)
                    body.data?: throw NullBodyException("data is null")
                else
                    throw ServerError(body.code, body.msg, ErrorResponseInfo(response.raw()))
            }
    }

    /**
     * All parameters except isNoteFirstComment are Strings, so keep their order aligned with
     * CommentService.sendComment.
     */
    fun sendComment(
        noteId: String,
        content: String,
        commentId: String,
        atUsers: String,
        hashTags: String,
        isNoteFirstComment: Boolean
    ): Request2<EdithBaseResponse<CommentcommentInfoForcommentInfo>, CommentcommentInfoForcommentInfo> {
        return ApiManager.getService(CommentService::class.java)
            .sendComment(
                noteId,
                content,
                commentId,
                atUsers,
                hashTags,
                isNoteFirstComment
            )
            .mapTo { response->
                val body = response.extractBody()
                // The unwrapping is the same as in both fetch methods, so a change to one should
                // be made to all three.
                if (body.success)
                    body.data?: throw NullBodyException("data is null")
                else
                    throw ServerError(body.code, body.msg, ErrorResponseInfo(response.raw()))
            }
    }
}
