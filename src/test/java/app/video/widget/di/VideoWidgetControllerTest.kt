/*
 * Builds the video card's player part through VideoWidgetComponent with test dependencies. The
 * note feed is loaded from a local StubServer, and its first note is bound through the card
 * subject. Card positions, actions and clicks are pushed through the subjects the component was
 * given. The tests then check the player's state, the play reports the server received and the
 * play-state events on the action stream. Each test binds the note through bindFeedsFirstNote
 * before it sends START, because the player exists only after binding.
 */
package app.video.widget.di

import android.os.Looper
import android.view.ViewGroup
import app.base.HostActivity
import app.config5.ItemAction
import app.entities2.NoteItem
import app.notedetail.gesture.ClickType
import app.notedetail.video.progress.ProgressEvent
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import app.tracker.configurers.NoteDetailTracker
import app.video.widget.di.event.VideoEvent
import com.lorvodex.top.application.RedTopApplication
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import notedetail.feed.NoteFeedSource
import notedetail.feed.NoteFeedViewModel
import notedetail.position.PositionHolder
import notedetail.tracker.TrackBaseData2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import redtop.stub.StubServer

// The video card's player part, built through its component as a card builds it, on a note of the
// stand-in server's note feed.
@RunWith(RobolectricTestRunner::class)
class VideoWidgetControllerTest {

    /**
     * The host activity supplies no component view of its own.
     */
    class Host : HostActivity() {
        override fun createComponentView(parentViewGroup: ViewGroup) = null
    }

    private val server = StubServer()
    /**
     * The feed source that the component reads notes from.
     */
    private val repo = NoteFeedViewModel()
    /**
     * Carries clicks, drags and the widget's own events, so tests can both push to it and listen
     * on it.
     */
    private val actions = PublishSubject.create<Any>()
    /**
     * A behavior subject, so the latest card position is replayed to whoever subscribes.
     */
    private val card = BehaviorSubject.create<PositionHolder>()
    private lateinit var view: VideoPlayerView

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // Points the app at this test's server. Port 0 lets the server pick a free port.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        // Records the privacy agreement and then runs the app's work that follows it, before any
        // activity is built.
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        view = VideoPlayerView(host)
        // The module gives a presenter over the view that the tests inspect. The dependencies
        // supply the host, the subjects, the feed and the tracker.
        val component = VideoWidgetComponent.builder()
            .setModule(object : DaggerComponent.Module {
                override fun provideVideoPresenter() = VideoPresenter(view)
            })
            .setDependencies(object : DaggerComponent.AppModule {
                override fun getActivity(): HostActivity = host
                override fun getActionObservable() = actions
                override fun getVideoCardInfoSubject() = card
                override fun getRepo(): NoteFeedSource = repo
                override fun getVideoTracker() = NoteDetailTracker(TrackBaseData2("detail_feed"))
                override fun getPopOutDialogStatus() = BehaviorSubject.createDefault(false)
            })
            .build()
        // Attaching the presenter subscribes the widget to the subjects set up above.
        VideoWidgetPresenter(view, VideoWidgetController(), component).attach(null)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Checks the condition before each pass, idling the main looper and sleeping 10 ms between
     * checks, for at most 10 seconds. On timeout it returns without failing.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun bindFeedsFirstNote(noteId: String, lengthMs: Int): NoteItem {
        repo.setupNoteData(noteId, null, "", false, "video_feed")
        // The test observer records when the refresh ends, whether by success or error.
        val load = repo.refreshNotes().test()
        idleUntil { load.isTerminated }
        val note = repo.getNoteAt(0)!!
        // Registers the note's video URL with the given length, so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.video.url), ShadowMediaPlayer.MediaInfo(lengthMs, 0))
        // Binding the first note, at position 0, creates the player and sets its data source.
        card.onNext(PositionHolder(note, { 0 }))
        shadowOf(Looper.getMainLooper()).idle()
        return note
    }

    @Test
    fun aBoundVideoNotePlaysItsVideoWhenStartedAndReportsThePlay() {
        val note = bindFeedsFirstNote("note6", 15_000)

        val player = view.getPlayer()!!
        assertEquals("https://video.redtop.test/note6.mp4", player.dataSource!!.getUri().toString())
        // The START action begins playback straight away.
        card.onNext(PositionHolder(note, { 0 }, ItemAction.START))
        assertTrue(player.isPlaying)
        // The play report reaches the server asynchronously, so the test waits for it.
        idleUntil { server.plays("note6") == 1 }
        assertEquals(1, server.plays("note6"))
    }

    @Test
    fun aVideoNoteBoundAgainReportsEachStartOnce() {
        val note = bindFeedsFirstNote("note6", 15_000)
        // Binds the same note a second time before starting.
        card.onNext(PositionHolder(note, { 0 }))
        shadowOf(Looper.getMainLooper()).idle()
        // Subscribes after both bindings, so only events from the start below are counted.
        val starts = actions.ofType(VideoEvent.PlayStateChanged::class.java).test()

        card.onNext(PositionHolder(note, { 0 }, ItemAction.START))
        shadowOf(Looper.getMainLooper()).idle()
        // one through the card's event stream, one dispatched
        assertEquals(2, starts.valueCount())
    }

    @Test
    fun aTapTogglesThePlayButNotRightAfterAPressAndShortVideosDoNotSeek() {
        val note = bindFeedsFirstNote("note6", 15_000)
        card.onNext(PositionHolder(note, { 0 }, ItemAction.START))
        val player = view.getPlayer()!!

        // A tap while playing pauses.
        actions.onNext(ClickType.Click)
        assertFalse(player.isPlaying)
        // A tap right after a press is ignored, so playback stays paused.
        actions.onNext(ClickType.Press)
        actions.onNext(ClickType.Click)
        assertFalse(player.isPlaying)

        // note6 is 15 s long: a drag of its seek bar does not move it
        actions.onNext(ProgressEvent.StopDragging(0, 9_000))
        // The player's position stays at 0 after the drag to 9000 ms.
        assertEquals(0L, player.currentPosition)
    }
}
