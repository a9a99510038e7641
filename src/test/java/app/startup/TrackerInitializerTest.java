/*
 * Points the tracker at a stub server, runs the post-consent start and sends one impression event.
 * After waiting for it to arrive, it decodes the record as a SpiderTop message and compares its
 * action and session id with the crash client's current session.
 */
package app.startup;

import static org.junit.Assert.assertEquals;

import app.analytics.SpiderTrackerBuilder;
import app.storage3.KeyValueStore;
import com.lorvodex.top.application.RedTopApplication;
import io.sentry.android.xingin.XYSentry;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import redtop.stub.StubServer;
import spider.data.platform.tracker.SpiderTopModel;

/**
 * The app's start after the privacy consent: the crash client's session tracker, then the
 * tracker, whose events reach the app's server under that session.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerInitializerTest {

    private final StubServer server = new StubServer();

    /**
     * Stops the stub server after each test, also when an assertion failed.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startAfterConsentSendsTrackedEventsToTheServer() throws Exception {
        RedTopApplication app = (RedTopApplication) RuntimeEnvironment.getApplication();
        // start(0) leaves the port choice to the server. Its return value is stored under the key
        // before onPrivacyAgreed, so it is in place when start-up runs.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0));
        app.onPrivacyAgreed();

        new SpiderTrackerBuilder()
                .configureEvent(event -> {
                    event.setAction(SpiderTopModel.NormalizedAction.impression);
                    // configureEvent takes a Kotlin function returning Unit, so a Java lambda must
                    // return Unit.INSTANCE.
                    return Unit.INSTANCE;
                })
                .send();

        long deadline = System.currentTimeMillis() + 10_000;
        // The record may arrive after send returns, so this polls every 50 ms for up to ten
        // seconds. A late second record or none at all then fails the count check.
        while (server.trackerRecords().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        List<byte[]> records = server.trackerRecords();
        assertEquals(1, records.size());
        SpiderTopModel.SpiderTop.Builder top = SpiderTopModel.SpiderTop.parseFrom(records.get(0)).toBuilder();
        assertEquals(SpiderTopModel.NormalizedAction.impression, top.getEvent().toBuilder().getAction());
        assertEquals(XYSentry.getClient().getSessionTracker().getCurrentSessionId(),
                top.getApp().toBuilder().getSessionId());
    }
}
