package capa.post.util

import capa.post.session.PostSession
import io.reactivex.subjects.PublishSubject

/**
 * Hands each changed post session to whoever follows the posts.
 */
class PostEventBus private constructor() {

    private val sessions = PublishSubject.create<PostSession>()

    fun post(postSession: PostSession) {
        sessions.onNext(postSession)
    }

    companion object {
        @JvmStatic
        val instance = PostEventBus()
    }
}
