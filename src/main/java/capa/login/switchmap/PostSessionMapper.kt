/*
 * Copies the state of a finished editing session into a PostSession so it can be posted and
 * reported, and builds unique post ids. fillPostSession derives the post type and origin, fills
 * the report models through the converters, and copies the flags and the fail reason. createPostId
 * joins the user id, the current time and a hashed random UUID.
 */
package capa.login.switchmap

import account.login.api.AccountManager
import app.capa.download.PasterSizeProvider
import app.entities2.PostFailReason
import capa.post.session.PostSession
import capa.report.convert.ReportCommonConverter
import capa.report.convert.ReportImageConverter
import capa.report.convert.ReportVideoConverter
import capa.session.CapaSession
import com.lorvodex.capa.v2.feature.post.flow.report.models.ReportCommonModel
import com.lorvodex.capa.v2.feature.post.flow.report.models.ReportImageModel
import com.lorvodex.capa.v2.feature.post.flow.report.models.ReportVideoModel
import xy.utils.device.HashUtils
import java.util.UUID

object PostSessionMapper{

    fun fillPostSession(capaSession: CapaSession, postSession: PostSession): Boolean {
        // A session that is neither image nor video gets the image type.
        if (!capaSession.isImageNote() && capaSession.isVideoNote()) {
            postSession.postType = "post_type_video"
        } else {
            postSession.postType = "post_type_image"
        }
        // From create gives new; from draft gives draft or edit draft depending on whether a note
        // id exists; otherwise edit is set only with a note id, and postFrom is left unchanged
        // when there is none.
        if (capaSession.postModel.isFromCreate) {
            postSession.postFrom = "post_from_new"
        } else if (capaSession.postModel.isFromDraft) {
            if (capaSession.postModel.noteId.isEmpty()) {
                postSession.postFrom = "post_from_draft"
            } else {
                postSession.postFrom = "post_from_edit_draft"
            }
        } else {
            if (!capaSession.postModel.noteId.isEmpty()) {
                postSession.postFrom = "post_from_edit"
            }
        }
        postSession.postId = capaSession.draftId
        postSession.reportModel.reportCommonModel = ReportCommonModel()
        ReportCommonConverter().convert(capaSession, postSession.reportModel.reportCommonModel)
        // Any session that is not an image note gets a video report model.
        if (capaSession.isImageNote()) {
            val image = ReportImageModel()
            ReportImageConverter().convert(capaSession, image)
            postSession.reportModel.reportImageModel = image
        } else {
            val video = ReportVideoModel()
            ReportVideoConverter().convert(capaSession, video)
            postSession.reportModel.reportVideoModel = video
        }
        postSession.sessionId = capaSession.sessionId
        postSession.autoJump = capaSession.postModel.autoJump
        postSession.isForbidSuccessToast = capaSession.postModel.isForbidSuccessToast
        postSession.callbackUrl = capaSession.postModel.callbackUrl
        postSession.serverRegularPost = capaSession.postModel.serverRegularPost
        postSession.formatPostErrorMsg(capaSession.errorTip)
        postSession.editableVideo = capaSession.postModel.editableVideo
        // Pushes the canvas size into PasterSizeProvider as a side effect, but only when an
        // editable video exists.
        capaSession.postModel.editableVideo?.let { editableVideo ->
            PasterSizeProvider.setCanvasSize(Pair(editableVideo.canvasWidth,editableVideo.canvasHeight))
        }
        // reason is used as an ordinal of PostFailReason, so it must lie between 0 and the number
        // of values minus 1.
        postSession.failReason = PostFailReason.values()[capaSession.reason]
        return true
    }

    fun createPostId(): String {
        // If there is no account info, the id starts with "null"; the time and the UUID hash keep
        // ids distinct per call.
        return "${AccountManager.getAccountInfo()?.userId}_${System.currentTimeMillis()}_${HashUtils.hash(UUID.randomUUID().toString())}"
    }

}
