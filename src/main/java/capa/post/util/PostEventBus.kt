package capa.post.util

import capa.post.session.PostSession
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands each changed post session to whoever follows the posts.
 */
class PostEventBus private constructor() {

    private val sessions = PublishSubject.create<PostSession>()

    fun post(postSession: PostSession) {
        sessions.onNext(postSession)
    }

    /** The sessions posted from now on. */
    fun observe(): Observable<PostSession> = sessions.hide()

    companion object {
        @JvmStatic
        val instance = PostEventBus()
    }
}
