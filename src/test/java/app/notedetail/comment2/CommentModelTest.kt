package app.notedetail.comment2

import android.os.Looper
import app.privacy.PrivacyHelper
import com.telnono.notedetail.comment.entities.CommentStateItem
import io.reactivex.Observable
import notedetail.comment.ui.model.CommentEmptyItem
import notedetail.comment.ui.model.CommentModelProvider
import org.robolectric.Shadows.shadowOf
import app.storage3.KeyValueStore
import com.lorvodex.top.application.RedTopApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redtop.stub.StubServer

/** The comment repository against the server: a note's comments are kept apart from other notes', paged newest first, a reply counted among them but not at the top level. */
@RunWith(RobolectricTestRunner::class)
class CommentModelTest {

    companion object {
        // one server for the class: the comment repository keeps the server it first met, as a process would
        private val server = StubServer()
        private val url by lazy { server.start(0) }

        @JvmStatic
        @AfterClass
        fun tearDown() {
            server.stop()
        }
    }

    private fun signIn() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", url)
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            """{"userid":"user1","session":"session.seed-user1","nickname":"Lin","is_real":true}""")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
    }

    /** The answer of a model call that hands it to the main thread. */
    private fun <T : Any> await(answer: Observable<T>): T {
        val result = answer.toFuture()
        while (!result.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.get()
    }

    @Test
    fun aNotesCommentsArePagedNewestFirstWithTheirReplyCounted() {
        signIn()

        val first = CommentModel.add("第一", "note6", null, "[]", "", true).blockingFirst().commentBean!!
        CommentModel.add("第二", "note6", null, "[]", "", false).blockingFirst()
        val reply = CommentModel.add("回复", "note6", first.id, "[]", "", false).blockingFirst().commentBean!!
        CommentModel.add("别处", "note7", null, "[]", "", false).blockingFirst()
        assertEquals(first.id, reply.targetComment!!.id)

        val page = CommentModel.getComments("note6", null, 1, topCommentId = "").blockingFirst()
        assertEquals(listOf("第二"), page.comments.map { it.content })
        assertEquals(3, page.commentCount)
        assertEquals(2, page.firstCommentCount)
        val next = CommentModel.getComments("note6", page.comments.last().cursorScore, 1, topCommentId = "").blockingFirst()
        assertEquals(listOf("第一"), next.comments.map { it.content })
        assertEquals("user1", next.comments[0].user.id)
    }

    /** A reply to a reply joins its top-level comment; deleting that comment takes all its replies and their count, less a reply deleted before it. */
    @Test
    fun deletingACommentTakesTheRepliesShownUnderIt() {
        signIn()
        val top = CommentModel.add("楼主", "note2", null, "[]", "", true).blockingFirst().commentBean!!
        val reply = CommentModel.add("一楼", "note2", top.id, "[]", "", false).blockingFirst().commentBean!!
        val model = NoteCommentModel("note2", "")
        model.loadCommentsFromTop("", "", false).blockingFirst()
        val answer = CommentModel.add("回一楼", "note2", reply.id, "[]", "", false).blockingFirst().commentBean!!
        val shown = await(model.publishComment(answer)).first
        assertEquals(listOf("楼主", "一楼", "回一楼"), shown.filterIsInstance<CommentModelProvider>().map { it.commentModel.content })
        assertEquals(3, model.getCommentCount())
        // a reply deleted first leaves its comment with one reply to take
        assertEquals(2, await(model.deleteComment(shown.filterIsInstance<CommentModelProvider>()[2].commentModel)).third)

        val left = await(model.deleteComment((shown[0] as CommentEmptyItem).comment))
        assertEquals(listOf<Any>(CommentStateItem(false)), left.first)
        assertEquals(0, left.third)
        assertEquals(0, server.commentsOf("note2").size)
    }

    /** Loading from the top again replaces the list, so a full first page short of the note's top-level comments leaves more to load. */
    @Test
    fun reloadingFromTheTopLeavesTheRestToLoad() {
        signIn()
        repeat(25) { CommentModel.add("评论$it", "note3", null, "[]", "", it == 0).blockingFirst() }
        val model = NoteCommentModel("note3", "")
        model.loadCommentsFromTop("", "", false).blockingFirst()
        model.loadCommentsFromTop("", "", false).blockingFirst()
        assertFalse(model.isCommentLoadCompleted())
    }
}
