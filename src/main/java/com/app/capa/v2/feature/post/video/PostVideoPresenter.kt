package com.app.capa.v2.feature.post.video

import android.app.Activity
import app.base.HostActivity
import app.draft.db.DraftStore
import capa.audio.publish.PostSessionManager
import capa.login.switchmap.PostSessionMapper
import capa.post.session.PostSession
import capa.post.util.PostEventBus
import capa.session.CapaSession

/**
 * The post page's post: the session's note becomes a post under way, listed with the others
 * (PostSessionManager) and announced on the post bus, and the page closes.
 */
class PostVideoPresenter(private val activity: HostActivity) {

    fun post(session: CapaSession): PostSession {
        // The note is kept as a draft while it posts (its id is the post's): a post that does not
        // finish leaves it in the draft box, a posted one removes it.
        DraftStore.save(session, autoSave = true)
        val postSession = PostSession(session.sessionId)
        PostSessionMapper.fillPostSession(session, postSession)
        postSession.postStatus = "post_status_inprogress"
        postSession.postStartTimeMs = System.currentTimeMillis()
        PostSessionManager.save(postSession)
        PostEventBus.instance.post(postSession)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        return postSession
    }
}
