/*
 * Exercises DownloadApkService end to end against a local HTTP server. Before each test the
 * release record is read from the server's upgrade endpoint. The test then starts the service
 * through its static start and plays the system download manager: it fetches the queued URI into
 * the request's destination and broadcasts completion. The installer intent is awaited on the
 * application's started-activity queue. With the release md5 it is a package-archive view; with
 * another md5 no activity starts and the service stops itself. The server is started before and
 * stopped after every test.
 */
package com.lorvodex.top.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvodex.top.update.components.downloader.DownloadApkService;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDownloadManager;
import redtop.stub.StubServer;

/**
 * DownloadApkService hands the release's package (from the stand-in server) to the system's
 * download manager, and installs it once the download is complete and its md5 is the release's.
 * The test plays the system's downloader: it fetches the file to where the request asks.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadApkServiceTest {
    /**
     * Started on port 0 in startServer, so the operating system picks a free port, and the
     * returned base URL is what the requests use.
     */
    private final StubServer server = new StubServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private JsonObject release;

    @Before
    public void startServer() throws Exception {
        String base = server.start(0);
        // The url and md5 the tests use come from the data object of this answer, so the tests
        // follow whatever release the server serves.
        try (InputStream in = new URL(base + "/api/top/v1/sys/upgrade?version_code=0").openStream()) {
            release = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the service the way its start() asks, lets the system download complete, and returns the service. */
    private ServiceController<DownloadApkService> downloadWith(String md5) throws Exception {
        DownloadManager system = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The system numbers its downloads from 1 (Robolectric's from 0): one of another app comes first.
        system.enqueue(new DownloadManager.Request(android.net.Uri.parse("http://other.example/file")));
        DownloadApkService.start(app, release.get("url").getAsString(), md5);
        // start() only leaves an Intent on the shadow application's queue. The service is built
        // from that exact intent so its extras reach onStartCommand.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        ServiceController<DownloadApkService> service =
                Robolectric.buildService(DownloadApkService.class, started).create().startCommand(0, 1);
        ShadowDownloadManager downloads = shadowOf(system);
        // Polls for up to ten seconds in 20 ms steps until the request count reaches 2, that is
        // the other app's request plus the service's.
        long deadline = System.currentTimeMillis() + 10_000;
        while (downloads.getRequestCount() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Index 1 is the service's request because index 0 holds the one enqueued above. The
        // completion broadcast below names id 1 for the same reason.
        DownloadManager.Request request = downloads.getRequest(1);
        assertNotNull("no download queued for " + started.getExtras(), request);
        assertEquals(release.get("url").getAsString(), shadowOf(request).getUri().toString());
        // The file is written where the request's destination points, as the system downloader
        // would, so the service finds it when it checks the md5.
        File apk = new File(shadowOf(request).getDestination().getPath());
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(apk.toPath(), in.readAllBytes());
        }
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        // Idling the main looper delivers the completion broadcast to the service's receiver
        // before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * Polls for up to three seconds in 20 ms steps, because verifying and installing may finish
     * after the broadcast. Returns null when nothing started in time.
     */
    private Intent awaitStartedActivity() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 3_000;
        while (System.currentTimeMillis() < deadline) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void completedDownloadWithTheReleaseMd5IsInstalled() throws Exception {
        downloadWith(release.get("md5").getAsString());
        Intent install = awaitStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void packageWithAnotherMd5IsNotInstalled() throws Exception {
        ServiceController<DownloadApkService> service = downloadWith("00000000000000000000000000000000");
        assertNull(awaitStartedActivity());
        // Stopping may come later than the md5 check, so the same three-second poll runs before
        // the final assertion.
        long deadline = System.currentTimeMillis() + 3_000;
        while (!shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
