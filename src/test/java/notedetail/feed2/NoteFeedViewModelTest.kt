/*
 * Fetches one note by id through the feed2 NoteFeedViewModel from a StubServer. The server's
 * address is stored under JarvisDevKey and privacy is agreed first. The test then checks the
 * fetched note's id and title.
 */
package notedetail.feed2

import android.os.Looper
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

@RunWith(RobolectricTestRunner::class)
class NoteFeedViewModelTest {

    private val server = StubServer()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aNoteFetchedByIdIsTheServersNote() {
        val fetched = NoteFeedViewModel().fetchNote("note6").test()
        val deadline = System.currentTimeMillis() + 10_000
        // The result reaches the observer through the main looper, which is idled until
        // termination or a ten-second deadline.
        while (!fetched.isTerminated && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        fetched.assertNoErrors().assertValue { it.id == "note6" && it.title == "茶山晨雾" }
    }
}
