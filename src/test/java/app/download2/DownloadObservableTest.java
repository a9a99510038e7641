/*
 * Reads the release description from the local server's upgrade endpoint before each test, then
 * downloads its url through DownloadBuilder into a file under the cache directory, watching the
 * events with a TestObserver. One test passes the release's md5 and expects a start event,
 * progress reaching 100, a completion naming the file, and a file of the listed size. The other
 * passes a different md5 and expects a DownloadException and no file.
 */
package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvodex.top.downloader.DownloadException;
import io.reactivex.observers.TestObserver;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import redtop.stub.StubServer;

/** The Rx download API fetches the release package from the stand-in server into the asked file, checking its md5. */
@RunWith(RobolectricTestRunner.class)
public class DownloadObservableTest {
    private final StubServer server = new StubServer();
    private JsonObject release;
    private File target;

    @Before
    public void startServer() throws Exception {
        String base = server.start(0);
        // The data object carries the url, md5 and size that the tests compare against.
        try (InputStream in = new URL(base + "/api/top/v1/sys/upgrade?version_code=0").openStream()) {
            release = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
        target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/release.apk");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private TestObserver<DownloadEvent> download(String md5) throws InterruptedException {
        TestObserver<DownloadEvent> events = new DownloadBuilder(release.get("url").getAsString())
                .md5(md5).withProgress().downloadToFile(target.getPath()).test();
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls until the stream ends either way or ten seconds pass, idling the main looper so
        // anything posted there can run.
        while (events.errorCount() == 0 && events.completions() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return events;
    }

    @Test
    public void packageIsFetchedIntoTheFileWithItsProgress() throws Exception {
        TestObserver<DownloadEvent> events = download(release.get("md5").getAsString());
        events.assertComplete();
        assertTrue(events.values().get(0) instanceof DownloadStart);
        DownloadEvent last = events.values().get(events.valueCount() - 1);
        assertEquals(target, ((DownloadComplete) last).getFile());
        // The event just before completion is the last progress event, and it must read 100.
        assertEquals(100, ((DownloadProgress) events.values().get(events.valueCount() - 2)).getProgress());
        assertEquals(release.get("size").getAsLong(), target.length());
    }

    @Test
    public void packageWithAnotherMd5FailsAndIsNotKept() throws Exception {
        TestObserver<DownloadEvent> events = download("00000000000000000000000000000000");
        events.assertError(DownloadException.class);
        // A failed check must leave nothing at the target path.
        assertFalse(target.exists());
    }
}
