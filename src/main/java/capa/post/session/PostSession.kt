/*
 * Holds the state of one note publish, including its type, origin, status, failure details, timing
 * marks and a ReportParamModel whose video and cover sub-models are read and written through the
 * helpers here. Status changes go through updatePostStatus, which stores the whole session with
 * PostSessionManager.save. clearResources undoes the session by deleting its files and draft and
 * then removing it from PostSessionManager. Several accessors branch on
 * FeatureFlags.isPostReportParamV2, but both branches reach the same reportModel.reportVideoModel,
 * because videoModel is a getter over it.
 */
package capa.post.session

import android.text.TextUtils
import android.widget.ImageView
import app.capa.commons2.CapaLog
import app.capa.filter2.FeatureFlags
import app.capa.filter2.ImageLoader
import app.draft.db.DraftStore
import app.entities2.PostFailReason
import app.capa.commons2.NetworkState
import app.upload2.CloudType
import capa.audio.publish.PostSessionManager
import capa.core.timeformat.CapaFileType
import capa.core.timeformat.LogUtils
import capa.post.event.PostSessionLogEvent
import capa.post.event.PostTraceEvent
import capa.post.util.PostTextFormatter
import com.lorvodex.capa.lib.newcapa.session.MetaInfo
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.post.flow.report.models.ReportParamModel
import com.lorvodex.capa.v2.feature.post.flow.report.models.ReportVideoModel
import java.io.File
import xy.utils.device.FileUtils

class PostSession(val capaSessionId: String = "") {

    /**待发布笔记唯一ID*/
    var postId: Long = 0L
    var postFrom: String = "post_from_new"
    var postType: String = ""
    /**发页面路由的入口*/
    var source: String = ""
    /**发布状态，post_status_none， post_status_failed，post_status_inprogress，默认none**/
    var postStatus: String = "post_status_none"
    /**发布状态信息**/
    var postStatusMsg: String = ""
    /**发布失败原因处理文案**/
    var postFailData: String? = ""
    /**发布失败code**/
    var postFailCode: String = ""
    /**发布失败原因**/
    var failReason : PostFailReason = PostFailReason.NONE
    var postStartTimeMs: Long = 0L

    var requestNoteApiStartTimeMs: Long = 0L

    var uploadCoverStartTimeMs: Long = 0L

    var videoCompileStartTimeMs: Long = 0L

    var uploadVideoStartTimeMs: Long = 0L

    var lastChangeTime: Long = 0L

    var callbackUrl: String = ""

    var reportModel: ReportParamModel = ReportParamModel()

    var editableVideo: EditableVideo?= null

    private var postErrorMsg: String = ""

    var postProgress: Double = 0.0

    /**多图用来标识第几张*/
    var index: Int = -1

    var isClickRetryed: Boolean = false
    /**是否处理长视频*/
    var isLongVideo: Boolean = false

    /**是否取消发布*/
    var cancelPost: Boolean = false
    /**是否自动跳转*/
    var autoJump: Boolean = true

    /**capa sessionId*/
    var sessionId: String = ""

    /**单个post session文件夹地址 **/
    var sessionFolderPath: String = ""

    /**发布请求服务端并返回成功*/
    var serverRegularPost: Boolean = false

    var isForbidSuccessToast = false

    /**
     * Truncates toward zero, so a postProgress of 0.456 gives 45.6 and then 45.
     */
    val progressPercent: Int
        get() = (postProgress * 100).toInt()

    /**
     * This is a getter, not a stored copy, so it always follows the current reportModel. When
     * reportVideoModel is null, every setter below that goes through it does nothing and gives no
     * error.
     */
    private val videoModel: ReportVideoModel?
        get() = reportModel.reportVideoModel

    private val coverParamModel: ReportVideoModel.CoverParamModel?
        get() = reportModel?.reportVideoModel?.cover

    /**
     *状态最终流转关键点：
     *@param status 状态 可指定该状态
     *@param msg 状态信息
     *@param ignoreNetworkStatus 是否忽略网络状态更新状态为失败状态
     */
    fun updatePostStatus(status: String, msg: String, ignoreNetworkStatus : Boolean= false) {
        // When there is no network and ignoreNetworkStatus is false, the requested status is
        // replaced. For example, asking for "post_status_inprogress" while disconnected stores
        // "post_status_failed". The log line below still prints the requested status, not the
        // stored one.
        postStatus = if (NetworkState.isConnected() || ignoreNetworkStatus) status else "post_status_failed"
        postStatusMsg = msg
        PostSessionManager.save(this)
        CapaLog.log("PostSession", "storePostStatus $status $msg")
    }

    /**
     * True only when the post was cancelled and the entry source is exactly "webview".
     */
    val isWebviewUpload: Boolean
        get() = cancelPost && source == "webview"

    val coverVideoPath: String?
        get() = coverParamModel?.videoCoverPath

    /**
     * Both branches read reportModel.reportVideoModel.fileid, since videoModel resolves to that
     * same object. A missing model or id gives an empty string, which makes hasUploadFileId false.
     */
    val fileId: String
        get() = if (FeatureFlags.isPostReportParamV2()) {
            reportModel.reportVideoModel?.fileid.orEmpty()
        } else {
            videoModel?.fileid.orEmpty()
        }

    fun setClientEncode(clientEncode: Boolean) {
        // The flag is stored as an Int, 1 for true and 0 for false.
        videoModel?.clientEncode = if (clientEncode) 1 else 0
    }

    fun getVideoPath() = videoModel?.path

    /**
     * The fieldId argument is stored as the upload file id. When uploadSource is not given, it
     * defaults to the QCLOUD enum name.
     */
    fun setUploadFileId(fieldId: String, uploadSource : String = CloudType.QCLOUD.name) {
        if (FeatureFlags.isPostReportParamV2()) {
            reportModel.reportVideoModel?.fileid = fieldId
            reportModel.reportVideoModel?.uploadSource = uploadSource
        } else {
            videoModel?.fileid = fieldId
            videoModel?.uploadSource = uploadSource
        }
    }

    fun setCompositeMeta(compositeMeta : MetaInfo) {
        videoModel?.compositeMetadata = compositeMeta
    }

    fun isPostInProgress(): Boolean {
        // A cancelled post never counts as in progress, whatever postStatus holds.
        return postStatus == "post_status_inprogress" && !cancelPost
    }

    fun updateCoverFiledId(fieldId: String) {
        if (FeatureFlags.isPostReportParamV2()) {
            reportModel.reportVideoModel?.cover?.fieldId = fieldId
        } else {
            coverParamModel?.fieldId = fieldId
        }
    }

    /**
     * Falls back to an empty string when any link in the chain is null. hasCoverFieldId and
     * loadCoverImage both rely on this value.
     */
    val coverFieldId: String
        get() = reportModel?.reportVideoModel?.cover?.fieldId ?: ""

    fun setVideoCoverBitmapPath(coverPath: String) {
        coverParamModel?.videoCoverPath = coverPath
    }

    fun isImagePost(): Boolean {
        return postType == "post_type_image"
    }

    fun setVideoPath(videoPath : String) {
        videoModel?.path = videoPath
    }

    fun setVideoFormatSize(width: Int, height: Int) {
        videoModel?.formatWidth = width
        videoModel?.formatHeight = height
    }

    fun isDraftPost(): Boolean {
        return postFrom == "post_from_draft"
    }


    fun isCoverUserSelect(): Boolean {
        return reportModel.reportVideoModel?.cover?.frame?.isUserSelect == true
    }

    fun isCoverReEdit(): Boolean {
        return reportModel.reportVideoModel?.cover?.frame?.isReEdit == true
    }

    fun isVideoPost(): Boolean {
        return postType == "post_type_video"
    }

    fun hasCoverFieldId(): Boolean {
        return !TextUtils.isEmpty(coverFieldId)
    }

    fun hasUploadFileId(): Boolean {
        return !TextUtils.isEmpty(fileId)
    }

    fun isEditPost(): Boolean {
        return postFrom == "post_from_edit" || postFrom == "post_from_edit_draft"
    }

    fun isEditDraftPost(): Boolean {
        return postFrom == "post_from_edit_draft"
    }

    fun isNewPost(): Boolean {
        return postFrom == "post_from_new"
    }

    /**
     * 加载封面图
     * */
    fun loadCoverImage(imageView: ImageView?) {
        if (isVideoPost()) {
            var coverUrl = coverFieldId
            if (coverUrl.startsWith("http").not()) {
                coverUrl = ""
            }
            if (coverParamModel?.videoCoverPath.orEmpty().startsWith("http")) {
                coverUrl = coverParamModel?.videoCoverPath.orEmpty()
            }
            val path = if (coverUrl.startsWith("http").not()) {
                "file://" + coverVideoPath
            } else {
                coverUrl
            }
            ImageLoader.loadImage(path, imageView)
        } else {
            var coverUrl = reportModel.reportImageModel?.cover?.path.orEmpty()
            // An image cover whose path is not http falls back to the video cover path, not to the
            // image cover's own path.
            val path = if (coverUrl.startsWith("http").not()) {
                "file://" + coverVideoPath
            } else {
                coverUrl
            }
            ImageLoader.loadImage(path, imageView)
        }
    }

    fun logStatusInfo() {
        CapaLog.logThrowable(PostSessionLogEvent("$postType -> $postFrom -> $postStatusMsg"))
    }

    fun logStatusDebug() {
        CapaLog.logThrowable(PostTraceEvent("$postType -> $postFrom -> $postStatusMsg"))
    }

    fun clearResources() {
        getVideoPath()?.let { videoPath ->
            if (!TextUtils.isEmpty(videoPath) && videoPath.startsWith(CapaFileType.CAPA_PRIVATE_FOLDER.filePath)) {
                org.apache.commons.io.FileUtils.deleteQuietly(File(videoPath))
                LogUtils.d(LOG_TAG, "clearResources $videoPath")
            }
        }

        val draftId = postId
        // postId doubles as the draft id, and the result of deleteDraft is written into the log
        // message.
        CapaLog.log(LOG_TAG, " delete draft data draftId: $draftId result: ${DraftStore.deleteDraft(draftId)}")
        FileUtils.deleteFile(sessionFolderPath)
        FileUtils.deleteFile(CapaFileType.CAPA_SECTION_BITMAP_SCREEN_PATH.filePath)
        // Removal from PostSessionManager comes after the file and draft cleanup.
        PostSessionManager.removeSession(this)
    }

    fun formatPostErrorMsg(message : String? = null) {
        // The formatted text depends on postStatus at the time of the call, so calling this before
        // updatePostStatus formats it against the old status.
        postErrorMsg = PostTextFormatter.formatErrorMsg(message, true, postStatus)
    }

    fun getPostErrorMessage(): String {
        return postErrorMsg
    }

    override fun toString(): String {
        return "PostSession(postId=$postId, postType='$postType', postFrom='$postFrom', postStatus='$postStatus')"
    }

    companion object {
        const val LOG_TAG = "CapaPost_PostSession"
    }
}
