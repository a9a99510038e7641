/*
 * Runs NoteFeedViewModel against a local StubServer. setUp stores the server's address under
 * JarvisDevKey and marks privacy as agreed before calling the app's onPrivacyAgreed, and tearDown
 * stops the server. The tests cover paging a video feed, counting a comment on the main thread,
 * and a failed load.
 */
package notedetail.feed

import android.os.Looper
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.top.application.RedTopApplication
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    // the model hands its results to the main thread: run it until the request ends
    private fun <T> run(observable: Observable<T>) = observable.test().apply {
        // The main looper is idled until the observer terminates or ten seconds pass. A timeout
        // returns an unterminated TestObserver for the caller's assertions to catch.
        val deadline = System.currentTimeMillis() + 10_000
        while (!isTerminated && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aVideoNotesFeedStartsAtTheNoteAndPagesThroughTheOtherVideos() {
        val model = NoteFeedViewModel()
        // An empty source comes back as other, as asserted below.
        model.setupNoteData("note6", null, "", false, "")

        run(model.refreshNotes()).assertNoErrors()
        assertEquals(listOf("note6", "note7"), model.currentList.map { it.id })
        assertEquals("https://video.redtop.test/note6.mp4", model.getNoteAt(0)!!.video.url)
        assertEquals("other", model.source)

        // nothing after the last video, nothing before the first
        run(model.loadMoreNotes()).assertNoErrors()
        assertTrue(model.isLoadMoreFinish)
        // Starting at note7 with source video_feed leaves note6 before it for loadPreviousNotes to
        // fetch.
        model.setupNoteData("note7", null, "", false, "video_feed")
        run(model.refreshNotes())
        run(model.loadPreviousNotes()).assertNoErrors()
        assertEquals(listOf("note6", "note7"), model.currentList.map { it.id })
        // The first backward load leaves the up direction open, and only the second call sets
        // isLoadUpFinish.
        assertTrue(!model.isLoadUpFinish)
        run(model.loadPreviousNotes())
        assertTrue(model.isLoadUpFinish)
    }

    @Test
    fun aCommentAddedToANoteCountsOnTheMainThread() {
        val model = NoteFeedViewModel()
        model.setupNoteData("note6", null, "", false, "")
        run(model.refreshNotes())
        val count = model.getNoteAt(0)!!.commentsCount

        val update = run(model.incrementCommentsCount(0)).assertValueCount(1)
        // lastThread is the thread on which the single value reached the observer.
        assertEquals(Looper.getMainLooper().thread, update.lastThread())
        assertEquals(count + 1, model.getNoteAt(0)!!.commentsCount)
    }

    @Test
    fun aNoteTheServerDoesNotHaveEndsTheLoadInError() {
        val model = NoteFeedViewModel()
        model.setupNoteData("gone", null, "", true, "video_feed")

        // Any Throwable passes. What matters is that isLoading is cleared and no notes are kept.
        run(model.refreshNotes()).assertError(Throwable::class.java)
        assertTrue(!model.isLoading)
        assertEquals(emptyList<Any>(), model.currentList)
    }
}
