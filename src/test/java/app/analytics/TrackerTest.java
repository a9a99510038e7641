/*
 * Starts the tracker with a fake environment next to a stub server and checks which events arrive
 * and with what content. The environment puts each SpiderTop into the sent queue before it
 * forwards the event's bytes to the emitter. Tests can therefore read events in memory from sent,
 * and the uploaded bytes from server.trackerRecords(). setUp initializes the utilities and the
 * key-value store and stores the stub's start result under a key before any tracker starts. Each
 * test then calls start with its own config and sends events through SpiderTrackerBuilder or one
 * of the app's trackers.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.google.gson.Gson;
import com.lorvodex.utils.XYUtilsCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.entities2.NoteItem;
import app.entities2.UserInfo;
import app.storage3.KeyValueStore;
import app.tracker.model.TrackerConfigBuilder;
import app.tracker.model.TrackerEnvironment;
import app.tracker.session.EventModel;
import app.tracking.userpage.ProfileTracker;
import kotlin.Unit;
import notedetail.tracker.NoteActionTracker;
import notedetail.tracker.NoteTracker;
import notedetail.tracker.TrackBaseData2;
import redtop.stub.StubServer;
import spider.data.platform.tracker.SpiderTopModel;

/**
 * The tracker as the app starts it (TrackerInitializer): Tracker.start with the app's environment,
 * which hands each event to the emitter, and the events the trackers build with
 * SpiderTrackerBuilder, up to the app's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerTest {

    private StubServer server;
    /**
     * A blocking queue, so a test can wait for the next event with poll and a timeout; poll
     * returns null when the timeout passes.
     */
    private final BlockingQueue<SpiderTopModel.SpiderTop> sent = new LinkedBlockingQueue<>();

    /** The app's environment: the signed-in user, and each event handed to the emitter. */
    private final TrackerEnvironment environment = new TrackerEnvironment() {
        @Override
        public String getUserId() {
            return "user-1";
        }

        @Override
        public void sendSpiderTop(SpiderTopModel.SpiderTop top, byte[] tracker, EventModel eventModel) {
            sent.add(top);
            // Cached events go through emit and all others through emitDirectly; in both cases the
            // event has already been queued in sent.
            if (eventModel == EventModel.TRACKER_CACHE) {
                TrackerManager.getInstance().getEmitter().emit(tracker);
            } else {
                TrackerManager.getInstance().getEmitter().emitDirectly(tracker);
            }
        }
    };

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.init(app);
        KeyValueStore.init(app, true);
        server = new StubServer();
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start(TrackerConfigBuilder builder) {
        // Every config gets the same group and the fake environment before build, and tracking
        // starts right after the tracker does.
        Tracker.start(true, builder.setGroup("1.23.0").setEnv(environment).build()).startTracking();
    }

    /**
     * Parses the uploaded bytes as a SpiderTop and returns a builder, so record checks read fields
     * through the same builder getters.
     */
    private static SpiderTopModel.SpiderTop.Builder read(byte[] record) throws Exception {
        return SpiderTopModel.SpiderTop.parseFrom(record).toBuilder();
    }

    private List<byte[]> awaitRecords(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls every 50 ms until at least count records have arrived or 10 s have passed, then
        // returns whatever arrived; callers assert the size themselves.
        while (server.trackerRecords().size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        return server.trackerRecords();
    }

    @Test
    public void trackedEventReachesTheAppServer() throws Exception {
        start(new TrackerConfigBuilder(RuntimeEnvironment.getApplication()));

        // Each configure lambda returns Unit.INSTANCE because a Java lambda for a Kotlin function
        // type that returns Unit must return that object.
        new SpiderTrackerBuilder()
                .configurePage(page -> {
                    page.setPageInstance(SpiderTopModel.PageInstance.video_feed);
                    return Unit.INSTANCE;
                })
                .configureEvent(event -> {
                    event.setAction(SpiderTopModel.NormalizedAction.impression);
                    return Unit.INSTANCE;
                })
                .send();

        List<byte[]> records = awaitRecords(1);
        assertEquals(1, records.size());
        SpiderTopModel.SpiderTop.Builder top = read(records.get(0));
        assertEquals(SpiderTopModel.PageInstance.video_feed, top.getPage().toBuilder().getPageInstance());
        assertEquals(SpiderTopModel.NormalizedAction.impression, top.getEvent().toBuilder().getAction());
        assertEquals("user-1", top.getUser().toBuilder().getUserId());
        // The event's session id is expected to equal the tracker instance's channel id.
        assertEquals(Tracker.trackerInstance.getChannelId(), top.getApp().toBuilder().getSessionId());
        // The test never sets an event id; a non-empty one shows that the send filled it in.
        assertFalse(top.getEvent().toBuilder().getEventId().isEmpty());
    }

    @Test
    public void eachSendStampsItsOwnEventAndKeepsTheBuilderParts() throws Exception {
        start(new TrackerConfigBuilder(RuntimeEnvironment.getApplication()));
        // Two configureIndex calls: the assertions below expect both to apply, with the second
        // keeping the first's tab name.
        SpiderTrackerBuilder builder = new SpiderTrackerBuilder()
                .configureIndex(index -> {
                    index.setChannelTabName("tab");
                    return Unit.INSTANCE;
                })
                .configureIndex(index -> {
                    index.setObjectPosition(3);
                    return Unit.INSTANCE;
                });

        builder.send();
        // Polling after each send pairs first and second with their own sends, in order.
        SpiderTopModel.SpiderTop first = sent.poll(10, TimeUnit.SECONDS);
        builder.send();
        SpiderTopModel.SpiderTop second = sent.poll(10, TimeUnit.SECONDS);

        SpiderTopModel.Index.Builder index = first.toBuilder().getIndex().toBuilder();
        assertEquals("tab", index.getChannelTabName());
        assertEquals(3, index.getObjectPosition());
        SpiderTopModel.Event.Builder firstEvent = first.toBuilder().getEvent().toBuilder();
        SpiderTopModel.Event.Builder secondEvent = second.toBuilder().getEvent().toBuilder();
        // The builder is reused, yet each send is expected to get a fresh event id, a positive
        // device microsecond timestamp and a higher sequence number in the session.
        assertNotEquals(firstEvent.getEventId(), secondEvent.getEventId());
        assertTrue(firstEvent.getDvceMicroTs() > 0);
        assertTrue(second.toBuilder().getApp().toBuilder().getEventSeqIdInSession()
                > first.toBuilder().getApp().toBuilder().getEventSeqIdInSession());
    }

    @Test
    public void samplingDropsAMeasurementByItsProbability() throws Exception {
        TrackerConfigBuilder config = new TrackerConfigBuilder(RuntimeEnvironment.getApplication());
        // Probability 0.0 drops every event with that measurement and 1.0 keeps every one;
        // unlisted is not in metrics and is expected to be kept, so two events reach sent in all.
        config.metrics.put("always_dropped", 0.0);
        config.metrics.put("always_kept", 1.0);
        start(config);

        new SpiderTrackerBuilder().setMeasurement("always_dropped").send();
        new SpiderTrackerBuilder().setMeasurement("always_kept").send();
        new SpiderTrackerBuilder().setMeasurement("unlisted").send();

        List<SpiderTopModel.SpiderTop> events = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            events.add(sent.poll(10, TimeUnit.SECONDS));
        }
        assertFalse(events.contains(null));
        // A third event within 500 ms would mean the dropped measurement got through.
        assertNull(sent.poll(500, TimeUnit.MILLISECONDS));
        // The server is expected to hold the same two records.
        assertEquals(2, awaitRecords(2).size());
    }

    @Test
    public void noteImpressionDescribesTheNoteAndItsPlace() throws Exception {
        start(new TrackerConfigBuilder(RuntimeEnvironment.getApplication()));
        // Gson fills only id and type; the type "video" is expected to come out as video_note.
        NoteItem video = new Gson().fromJson("{\"id\":\"note-1\",\"type\":\"video\"}", NoteItem.class);

        new NoteTracker(new TrackBaseData2("", "explore", SpiderTopModel.PageInstance.video_feed, ""))
                .trackImpression(0, video);

        SpiderTopModel.SpiderTop.Builder top = sent.poll(10, TimeUnit.SECONDS).toBuilder();
        SpiderTopModel.NoteTarget.Builder note = top.getNoteTarget().toBuilder();
        assertEquals("note-1", note.getNoteId());
        assertEquals(SpiderTopModel.NoteType.video_note, note.getNoteType());
        // Position 0 passed to trackImpression comes out as objectPosition 1.
        assertEquals(1, top.getIndex().toBuilder().getObjectPosition());
        // The second TrackBaseData2 argument, "explore", is expected back as the page's source.
        assertEquals("explore", top.getPage().toBuilder().getSourceStr());
        assertEquals(SpiderTopModel.NormalizedAction.impression, top.getEvent().toBuilder().getAction());
    }

    @Test
    public void videoNoteExposeSendsAnImpression() throws Exception {
        start(new TrackerConfigBuilder(RuntimeEnvironment.getApplication()));
        NoteItem video = new Gson().fromJson("{\"id\":\"note-1\",\"type\":\"video\"}", NoteItem.class);

        // Built with the no-argument TrackBaseData2; only the action is checked.
        new NoteActionTracker(new TrackBaseData2()).trackExpose(0, video);
        assertEquals(SpiderTopModel.NormalizedAction.impression,
                sent.poll(10, TimeUnit.SECONDS).toBuilder().getEvent().toBuilder().getAction());
    }

    @Test
    public void profileVideoClickSendsAClickAndItsViewAnImpression() throws Exception {
        start(new TrackerConfigBuilder(RuntimeEnvironment.getApplication()));
        NoteItem video = new Gson().fromJson("{\"id\":\"note-1\",\"type\":\"video\"}", NoteItem.class);
        ProfileTracker tracker = new ProfileTracker(new TrackBaseData2());

        // The click and the view each send one event, and polling after each keeps their actions
        // apart.
        tracker.trackVideoItemClick(0, false, video, new UserInfo());
        assertEquals(SpiderTopModel.NormalizedAction.click,
                sent.poll(10, TimeUnit.SECONDS).toBuilder().getEvent().toBuilder().getAction());
        tracker.trackVideoItemView(0, false, video, new UserInfo());
        assertEquals(SpiderTopModel.NormalizedAction.impression,
                sent.poll(10, TimeUnit.SECONDS).toBuilder().getEvent().toBuilder().getAction());
    }
}
