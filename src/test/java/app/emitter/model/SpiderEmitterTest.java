/*
 * Tests SpiderEmitter against a local HTTP server that collects tracker uploads, and tests its
 * record store through TrackerRecrDao. createTasks is checked directly with byte arrays of chosen
 * sizes. The caching emitter is fed records with cacheEvent, and the test waits for the server and
 * the store to settle. Each test starts with an emptied store, and the last test ages a row with
 * raw SQL to see deleteExpired remove it.
 */
package app.emitter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.lorvodex.utils.XYUtilsCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.emitter.cache.EmitterDbHelper;
import app.emitter.cache.TrackerRecrDao;
import app.tracker.session.TrackerSerializer;
import redtop.stub.StubServer;
import spider.data.platform.tracker.SpiderTopModel;

/**
 * The emitter's store and batching: how stored records are cut into uploads, how the store is
 * drained to the app's server, and what stays when an upload fails or a record grows old.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpiderEmitterTest {

    private StubServer server;
    private String address;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.init(app);
        server = new StubServer();
        // start returns a base URL that includes its scheme, so the emitter is given only host,
        // port and path; cachingEmitter sets HTTP as the scheme.
        address = server.start(0).substring("http://".length()) + "/api/spider";
        // Empties the record table so that the counts in each test start at zero.
        new TrackerRecrDao(app, 100).deleteAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SpiderEmitter cachingEmitter(String host) {
        SpiderEmitter emitter = new SpiderEmitter(new EmitterBuilder(host, app)
                .withScheme(HttpType.HTTP)
                .withBufferMode(BufferMode.Buffer_GROUP)
                .withIntervalMillis(0)
                .build());
        // In this mode cacheEvent stores the record, and the emitter uploads from the store and
        // deletes what was accepted, as the tests below expect.
        emitter.setSendMode(SendMode.EMITTER_CACHE);
        return emitter;
    }

    private static byte[] record(String eventId) {
        SpiderTopModel.SpiderTop top = SpiderTopModel.SpiderTop.newBuilder()
                .setEvent(SpiderTopModel.Event.newBuilder().setEventId(eventId))
                .build();
        return TrackerSerializer.encodeTop(top).toByteArray();
    }

    /**
     * Returns when the condition holds or after ten seconds. It does not fail on a timeout, so the
     * assertions that follow report it.
     */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
    }

    @Test
    public void storedRecordsAreCutIntoUploadsByWindowAndSize() {
        SpiderEmitter emitter = new SpiderEmitter(new EmitterBuilder(address, app)
                .withBufferMode(BufferMode.Buffer_GROUP)
                .withMaxBatchBytes(100)
                .build());
        ArrayList<byte[]> items = new ArrayList<>(Arrays.asList(new byte[150], new byte[60], new byte[60], new byte[30]));
        LinkedList<UploadTask> tasks = emitter.createTasks(new ByteBatch(items, new LinkedList<>(Arrays.asList(1L, 2L, 3L, 4L))));

        // The oversized record goes alone; the others are cut where the next one would pass 100 bytes.
        assertEquals(3, tasks.size());
        assertTrue(tasks.get(0).isSingle());
        assertEquals(Arrays.asList(1L), tasks.get(0).getIds());
        // With a 100-byte limit, 60 plus the next 60 makes 120, so record 2 goes alone. Then 60
        // plus 30 makes 90, so records 3 and 4 share an upload.
        assertEquals(Arrays.asList(2L), tasks.get(1).getIds());
        assertEquals(Arrays.asList(3L, 4L), tasks.get(2).getIds());
        assertFalse(tasks.get(2).isSingle());

        // A window holds ten records, so twelve small ones make two uploads.
        ArrayList<byte[]> small = new ArrayList<>();
        LinkedList<Long> ids = new LinkedList<>();
        for (long id = 1; id <= 12; id++) {
            small.add(new byte[1]);
            ids.add(id);
        }
        LinkedList<UploadTask> windows = emitter.createTasks(new ByteBatch(small, ids));
        assertEquals(2, windows.size());
        // The first window is full at ten records, and the remaining two form the second upload.
        assertEquals(10, windows.get(0).getIds().size());
        assertEquals(2, windows.get(1).getIds().size());
    }

    @Test
    public void cachedRecordsAreSentAndRemovedFromTheStore() throws Exception {
        SpiderEmitter emitter = cachingEmitter(address);
        for (String id : Arrays.asList("a", "b", "c")) {
            emitter.cacheEvent(record(id));
        }

        // Waits for both the three received records and an empty store before checking either.
        await(() -> server.trackerRecords().size() == 3 && emitter.cache.count() == 0);
        assertEquals(3, server.trackerRecords().size());
        assertEquals(0, emitter.cache.count());
        List<String> received = new ArrayList<>();
        for (byte[] body : server.trackerRecords()) {
            received.add(SpiderTopModel.SpiderTop.parseFrom(body).toBuilder().getEvent().toBuilder().getEventId());
        }
        // Only membership is checked, not the order in which the records arrived.
        assertTrue(received.containsAll(Arrays.asList("a", "b", "c")));
    }

    @Test
    public void refusedUploadStaysInTheStore() throws Exception {
        SpiderEmitter emitter = cachingEmitter(address);
        // No magic number: the server refuses the upload, so the rows must stay for another try.
        emitter.cacheEvent(new byte[]{1, 2, 3});
        emitter.cacheEvent(new byte[]{4, 5, 6});

        // Gives the emitter a second to try the upload before checking that nothing arrived and
        // both rows remain.
        Thread.sleep(1_000);
        assertEquals(0, server.trackerRecords().size());
        assertEquals(2, emitter.cache.count());
    }

    @Test
    public void expiredRecordsAreDroppedOldestFirst() {
        TrackerRecrDao dao = new TrackerRecrDao(app, 100);
        dao.insert(record("old"));
        dao.insert(record("new"));
        // CURRENT_TIMESTAMP is written in UTC; age the first row by two hours.
        SQLiteDatabase db = EmitterDbHelper.getInstance(app).getWritableDatabase();
        // MIN(id) picks the first inserted row, the one with event id old.
        db.execSQL("UPDATE tracker_recr SET trackDate = datetime('now', '-2 hours') WHERE id = (SELECT MIN(id) FROM tracker_recr)");

        // One hour in milliseconds: the aged row is two hours old and goes, while the fresh row
        // stays.
        dao.setMaxAge(60 * 60 * 1000L);
        // deleteExpired returns true here because it removed a row.
        assertTrue(dao.deleteExpired());

        assertEquals(1, dao.count());
        ByteBatch left = dao.loadBatch();
        assertEquals(1, left.getItems().size());
    }
}
