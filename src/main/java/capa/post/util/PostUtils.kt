/*
 * Validation and helper functions for publishing a post from a PostSession. checkPostValid is the
 * entry point: it checks network, the storage permission for album saving and post frequency,
 * records the post id, then hands off to checkVideoPost or checkImagePost by postType. Each check
 * shows a toast and stops on the first failure. PostCallback.onConfirm runs only when every check
 * passes, and for video only after an upload token request succeeds. The companion also holds
 * shared state (curPostId) plus file, storage and cache-key helpers.
 */
package capa.post.util

import android.Manifest
import android.content.Context
import android.text.TextUtils
import app.capa.commons.CapaPreferenceUtils
import app.capa.commons2.CapaLog
import app.capa.commons2.NetworkState
import app.capa.dialog2.DialogHelper
import app.sticker.TagPasterModel
import app.upload.api.TopicPicker
import account.login.api.AccountManager
import capa.post.PostFrequencyChecker
import capa.audio.publish.PostSessionManager
import capa.post.session.PostSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.MetaInfo
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import app.util2.permission.PermissionHelper
import java.io.File
import ui.toast.ToastUtils
import xy.utils.device.ApkFileUtils
import xy.utils.device.FileUtils
import xy.utils.device.HashUtils

class PostUtils {
    /**
     * Passed into checkPostValid; onConfirm is invoked at most once per check run and never when a
     * check fails.
     */
    interface PostCallback {
        fun onConfirm()
    }

    companion object {
        const val LOG_TAG: String = "CapaPost_PostUtils"
        /**
         * Set by checkPostValid to the session's postId once the network and permission checks
         * pass; isSessionEditable uses it as its default id.
         */
        var curPostId = 0L
        // 是否打开过 Capa 页面
        var openedCapaPage = false

        /**
         * True only when the path is non-empty and FileUtils.getFileSize reports more than 20000
         * for it.
         */
        fun isLongVideo(videoPath: String?) =
            !TextUtils.isEmpty(videoPath) && FileUtils.getFileSize(videoPath) > 20000

        /**
         * Null or empty paths give false; otherwise the path must name an existing, readable
         * regular file with at least one byte.
         */
        fun isFileNonEmpty(filePath: String?): Boolean {
            if (filePath == null || filePath.isEmpty()) return false
            val file = File(filePath)
            return file.exists() && file.canRead() && file.isFile && file.length() > 0
        }

        /**
         * Only new and draft posts need their slices on disk. A missing editableVideo gives false;
         * other post kinds always pass.
         */
        fun hasValidVideoSource(session: PostSession): Boolean {
            if (session.isNewPost() || session.isDraftPost()) {
                return session.editableVideo?.let { areSlicesValid(it) } ?: false
            }
            return true
        }

        private fun areSlicesValid(video: EditableVideo): Boolean {
            return video.sliceList.all { isFileNonEmpty(it.videoSource.videoPath) }
        }

        /**
         * The return inside forEach exits the whole function with false on the first unusable
         * image of a new or draft post. Null images, or any other post kind, give true.
         */
        fun hasValidImages(session: PostSession): Boolean {
            session.reportModel.reportImageModel?.images?.forEach { image ->
                if (session.isNewPost() || session.isDraftPost()) {
                    if (!isFileNonEmpty(image.path)) return false
                }
            }
            return true
        }

        /**
         * Order matters: network, then album permission (only when the save-to-album preference is
         * on, default true), then frequency, then the type-specific check.
         */
        fun checkPostValid(session: PostSession, listener: PostCallback, context: Context) {
            // 1. 网络是否可用
            if (!NetworkState.isConnected()) {
                CapaLog.logVerbose(LOG_TAG, "checkPostValid failed by network is not available")
                ToastUtils.showNormalCenterRes(R.string.capa_net_error_tip)
                session.postStatusMsg = "network is not available"
                session.logStatusDebug()
                return
            }

            // 默认保存相册时需要存储权限
            if (CapaPreferenceUtils.getBoolean(
                    "post_page_default_save_album",
                    true
                ) && !PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                ToastUtils.showNormalCenterRes(R.string.capa_no_write_permission)
                return
            }

            // Assigned before the frequency check, so curPostId changes even when that check
            // rejects the post.
            curPostId = session.postId

            if (PostFrequencyChecker.isTooFrequent()) {
                ToastUtils.showNormalCenterRes(R.string.capa_post_frequently)
                return
            }

            // Only the two literal type strings are handled; anything else is logged with a stack
            // trace and shown as a toast, and the listener is not called.
            when (session.postType) {
                "post_type_video" -> {
                    checkVideoPost(session, listener, context)
                }
                "post_type_image" -> {
                    checkImagePost(session, listener, context)
                }
                else -> {
                    CapaLog.logInfoWithThrowable(
                        LOG_TAG, "post note type invalid : ${session.postType}",
                        Exception()
                    )
                    ToastUtils.showNormalCenter("post note type invalid : ${session.postType}")
                }
            }
        }

        /**
         * The confirm dialog appears only for a long video on a mobile network; cancelling it does
         * nothing, so the post stops there.
         */
        private fun checkVideoPost(session: PostSession, listener: PostCallback, context: Context) {
            if (session.isLongVideo) {
                // The size is divided by 1024 and truncated for the dialog text, e.g. 52428800
                // becomes 51200.
                val fileSize =
                    FileUtils.getFileSize(session.getVideoPath())
                if (ApkFileUtils.isMobileNetwork(context)) {
                    // On mobile network a long video first goes through the dialog. Confirming
                    // runs the source, storage, edit and token checks below.
                    DialogHelper.showDialog(
                        context,
                        "",
                        context.getString(
                            R.string.capa_long_video_post_tip_title,
                            (fileSize / 1024).toInt()
                        ),
                        R.string.capa_common_confirm,
                        { checkVideoSourceAndPost(session, listener) },
                        R.string.capa_common_cancel,
                        {}
                    )
                    return
                }
            }
            // Reached directly for short videos, or long ones on a non-mobile network.
            checkVideoSourceAndPost(session, listener)
        }

        /**
         * Checks run in order: source files, storage, then edit eligibility, before requesting
         * tokens.
         */
        private fun checkVideoSourceAndPost(session: PostSession, listener: PostCallback) {
            // 是否有可用视频源
            if (!hasValidVideoSource(session)) {
                ToastUtils.showNormalCenterRes(R.string.capa_source_videos_not_exists)
                return
            }

            // 内存是否充足
            if (hasEnoughStorage()) {
                // hasEnoughStorage returns true when available storage is below its threshold, so
                // this branch is the low-storage case.
                ToastUtils.showNormalCenterRes(R.string.capa_sd_card_not_enough)
                return
            }

            // 编辑发布
            if (session.isEditPost() && session.fileId.isNullOrEmpty()) {
                // Editing an existing note requires a fileId on the session.
                ToastUtils.showNormalCenterRes(R.string.capa_cannot_edit_note)
                return
            }

            // 获取上传 token 后再发布
            TopicPicker().requestTokens(
                9,
                "top_video",
                {
                    // onConfirm runs only from the token request's success callback; on failure a
                    // network toast is shown and the listener is never called.
                    listener.onConfirm()
                },
                {
                    ToastUtils.showNormalCenterRes(R.string.capa_search_topic_fragment_net_error_top)
                }
            )
        }

        /**
         * A null or empty image list fails at once. Every image is then checked in turn, and the
         * first failure ends the whole function.
         */
        private fun checkImagePost(session: PostSession, listener: PostCallback, context: Context) {
            val images = session.reportModel.reportImageModel?.images
            if (images == null || images.isEmpty()) {
                ToastUtils.showNormalCenterRes(R.string.capa_data_error)
                return
            }
            images.forEach { image ->
                // 图片是否可用
                if ((session.isNewPost() || session.isDraftPost()) && !isFileNonEmpty(image.path)) {
                    ToastUtils.showNormalCenterRes(R.string.capa_lost_image)
                    // Non-local return out of forEach: it leaves checkImagePost, so onConfirm is
                    // skipped.
                    return
                }
                val pasterBeans = image.pasterBeanList
                if (pasterBeans != null) {
                    for (model in pasterBeans.filterIsInstance<TagPasterModel>()) {
                        // Tag stickers without a tagBean or stickerInfo are skipped rather than
                        // failing.
                        val stickerInfo = model.tagBean?.stickerInfo ?: continue
                        val musicPath = stickerInfo.path
                        // 没有文字的贴纸需要本地音频文件存在
                        if (stickerInfo.text.isNullOrEmpty() &&
                            (musicPath.isEmpty() || !File(musicPath).exists())
                        ) {
                            // Reached when a sticker has no text and its path is empty or points
                            // to no file.
                            ToastUtils.showNormalCenterRes(R.string.capa_lost_audio)
                            return
                        }
                    }
                }
            }
            // Reached only after every image and sticker passed.
            listener.onConfirm()
        }

        /**
         * A null available storage counts as 0, so the result is true when storage is unknown or
         * below 307200000.
         */
        fun hasEnoughStorage(): Boolean {
            return (FileUtils.getAvailableStorage()
                ?: 0L) < 307200000L
        }

        /**
         * Looks the session up in PostSessionManager; an unknown id gives false.
         */
        fun isSessionEditable(id: Long = curPostId): Boolean {
            return PostSessionManager.findById(id)?.isPostInProgress() ?: false
        }

        /**
         * Returns null when the path is empty, or when metaInfo or its video is null.
         */
        fun buildCacheKey(metaInfo: MetaInfo?, filePath: String?, segmentSize: Int): String? {
            if (filePath.isNullOrEmpty()) {
                return null
            }
            metaInfo?.video?.let {
                // The fields are appended with no separators into one string; a missing account
                // makes userId append as null.
                val key = StringBuffer()
                    .append(AccountManager.getAccountInfo()?.userId)
                    .append(it.duration)
                    .append(it.width)
                    .append(it.height)
                    .append(File(filePath).length())
                    .append(segmentSize).toString()
                // The concatenated string is hashed with HashUtils to form the returned key.
                return HashUtils.hash(key)
            }
            return null
        }
    }
}
