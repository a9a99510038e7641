package app.message.di.chat.api

import android.os.Looper
import app.chatlist.di.ChatListViewModel
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.top.application.RedTopApplication
import com.telnono.message.im.entity.MsgChatEntity
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

/** The chat's rules against the server: time labels, read on open, follow back, a refused send kept as failed and sent again. */
@RunWith(RobolectricTestRunner::class)
class ChatRepoTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun chatWithTheSeedsSecondAccount() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            """{"userid":"user1","session":"session.seed-user1","nickname":"Lin","is_real":true}""")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()

        val chats = ChatListViewModel()
        assertEquals(2, (await(chats.refresh())[0] as MsgChatEntity).unreadCount)

        val repo = ChatRepo().apply { chatUserId = "user2" }
        // A time shows on the first message and after a gap of five minutes or more, not a minute later.
        val history = await(repo.loadNewest())
        assertEquals(listOf(true, false, true), history.map { it.needShowTime })
        // Opening the chat read it.
        await(Observable.timer(200, java.util.concurrent.TimeUnit.MILLISECONDS))
        assertEquals(0, (await(chats.refresh())[0] as MsgChatEntity).unreadCount)

        // The other user follows the account: following back makes it mutual.
        assertEquals("3", await(repo.loadUser()).followStatus)
        assertEquals("1", await(repo.follow(true)).followStatus)

        // Blocked, a message is refused: it stays, failed, with the reason, also after a refresh.
        await(repo.block(true))
        val failed = await(repo.send("还在吗").skip(1)).last()
        assertEquals(-1, failed.sendStatus)
        assertTrue(failed.msg.isNotEmpty())
        assertEquals(-1, await(repo.loadNewest()).last().sendStatus)
        assertFalse(server.chatBetween("user1", "user2").contains("还在吗"))

        // Unblocked, sending it again goes through.
        await(repo.block(false))
        val sent = await(repo.resend(repo.messages.size - 1).skip(1)).last()
        assertEquals(0, sent.sendStatus)
        assertTrue(server.chatBetween("user1", "user2").contains("还在吗"))
    }

    /** The first value, running the main looper while it comes. */
    private fun <T : Any> await(observable: Observable<T>): T {
        var value: T? = null
        var error: Throwable? = null
        observable.subscribe({ if (value == null) value = it }, { error = it })
        val deadline = System.currentTimeMillis() + 20_000
        while (value == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error?.let { throw AssertionError("the server call failed", it) }
        return value ?: throw AssertionError("no answer in time")
    }
}
