package com.app.capa.v2.feature.post.video

import android.app.Activity
import app.base.HostActivity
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
