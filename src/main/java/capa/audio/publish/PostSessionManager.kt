/*
 * Keeps an in-memory list of post sessions, and most accessors lock on the object. save replaces
 * entries with the same postId or appends, and findById writes the found entry's list position
 * into its index, which indexOf returns. checkPostFailed turns the first stored draft into a
 * failed session, then saves it and posts it on the event bus. cancelSession builds a canceled
 * session the same way, and updateSession refreshes a listed one from a reopened draft.
 */
package capa.audio.publish

import app.capa.commons2.CapaLog
import app.draft.db.DraftStore
import app.entities2.PostFailReason
import capa.login.switchmap.PostSessionMapper
import capa.post.session.PostSession
import capa.post.util.PostEventBus
import capa.session.CapaSession

object PostSessionManager {
    const val LOG_TAG = "CapaPost_PostSessionMgr"
    private val postSessions = ArrayList<PostSession>()
    @Volatile
    private var hasCheckPostFailed = false

    /**
     * 保存上传状态
     */
    @Synchronized
    fun save(postSession: PostSession) {
        val len = postSessions.size
        var has = false
        // The loop does not stop at a match, so every entry with this postId is replaced.
        for (i in 0 until len) {
            if (postSessions[i].postId == postSession.postId) {
                postSessions[i] = postSession
                has = true
            }
        }
        if (!has) {
            postSessions.add(postSession)
        }
    }

    fun checkPostFailed() {
        if (hasCheckPostFailed) {
            return
        }
        // Only the first loaded draft is used; with no draft nothing is saved, yet the flag is
        // still set below.
        val session = DraftStore.loadDraft().firstOrNull()
        if (session != null) {
            val postSession = PostSession()
            val failReason = session.reason
            // For example, a reason equal to POST_FAIL_INVALID.ordinal gives "post_invalid"; any
            // unlisted reason gives "post_status_failed".
            postSession.postStatus = when (failReason) {
                PostFailReason.POST_FAIL_SENSITIVE.ordinal -> "post_sensitive_words"
                PostFailReason.POST_FAIL_INVALID.ordinal -> "post_invalid"
                PostFailReason.POST_VIDEO_PROCESSING.ordinal -> "post_status_failed_video_processing"
                else -> "post_status_failed"
            }
            PostSessionMapper.fillPostSession(session, postSession)
            save(postSession)
            PostEventBus.instance.post(postSession)
        }
        hasCheckPostFailed = true
    }

    fun isCheckPostFailed() = hasCheckPostFailed

    @Synchronized
    fun findById(id: Long): PostSession? {
        val len = postSessions.size
        for (i in 0 until len) {
            if (postSessions[i].postId == id) {
                // The position is stored on the session itself, so the third entry gets index 2,
                // which indexOf reads back.
                postSessions[i].index = i
                return postSessions[i]
            }
        }
        return null
    }

    @Synchronized
    fun getAllSessions(): ArrayList<PostSession> {
        // Returns the backing list itself, so changes to it alter the stored sessions.
        return postSessions
    }

    /**
     * 返回 postId 对应的位置，找不到时返回 -1
     * @param postId
     */
    @Synchronized
    fun indexOf(postId: Long): Int {
        val session = findById(postId)
        return session?.index ?: -1
    }

    /**
     * 笔记是否已经被取消
     */
    fun isPostCanceled(postId: Long): Boolean {
        val postSession = findById(postId)
        return "post_status_canceled" == postSession?.postStatus
    }

    fun printAll() {
        CapaLog.logDebug(LOG_TAG, "-------- print start --------")
        postSessions.forEach { postSession ->
            CapaLog.logDebug(LOG_TAG, postSession.toString())
        }
        CapaLog.logDebug(LOG_TAG, "-------- print end --------")
    }

    @Synchronized
    fun removeSession(postSession: PostSession) {
        postSessions.remove(postSession)
    }

    /**
     * A draft reopened for editing: the post of the same draft, if one is listed, takes its content.
     */
    @Synchronized
    fun updateSession(session: CapaSession) {
        // The draftId is matched against postId; with no match nothing changes.
        val postSession = findById(session.draftId) ?: return
        PostSessionMapper.fillPostSession(session, postSession)
    }

    fun cancelSession(session: CapaSession) {
        // Only uploading, sensitive-word and invalid failures can be canceled; other reasons leave
        // the session untouched.
        if (session.reason == PostFailReason.POST_UPLOADING.ordinal || session.reason == PostFailReason.POST_FAIL_SENSITIVE.ordinal || session.reason == PostFailReason.POST_FAIL_INVALID.ordinal) {
            session.reason = PostFailReason.POST_TERMINATE.ordinal
            val ps = PostSession(session.sessionId)
            // 构建默认数据
            PostSessionMapper.fillPostSession(session, ps)
            // Set after filling so the saved and posted session carries the canceled status.
            ps.postStatus = "post_status_canceled"
            save(ps)
            // 直接post出去, 回调状态
            PostEventBus.instance.post(ps)
        }
    }

}
