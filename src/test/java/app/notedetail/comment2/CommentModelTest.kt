package app.notedetail.comment2

import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redtop.stub.StubServer

/** The comment repository against the server: a note's comments are kept apart from other notes', paged newest first, a reply counted among them but not at the top level. */
@RunWith(RobolectricTestRunner::class)
class CommentModelTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aNotesCommentsArePagedNewestFirstWithTheirReplyCounted() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            """{"userid":"user1","session":"session.seed-user1","nickname":"Lin","is_real":true}""")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()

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
}
