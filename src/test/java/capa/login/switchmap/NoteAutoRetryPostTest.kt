/*
 * A video post is made while the StubServer is stopped, and it fails. The test then makes the
 * device look online with free storage and restarts the server on its old port. It schedules a
 * retry through NoteAutoRetryPost, checks that the one pending job targets RetryPostJobService,
 * and runs that service by hand. The end is awaited through the same PostEventBus subscription,
 * now for a second event. Another test checks that the job service reports itself finished after
 * onStartJob. tearDown stops the server and restores Environment's data-directory field.
 */
package capa.login.switchmap

import android.app.job.JobScheduler
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import app.lifecycle.AlbumHostActivity
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.post.session.PostSession
import capa.post.util.PostEventBus
import capa.session.CapaNoteType
import capa.session.CapaSession
import com.app.capa.v2.feature.post.video.PostVideoPresenter
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.post.flow.RetryPostJobService
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import redtop.stub.StubServer
import java.io.File
import java.net.URI

/** A note whose upload failed while the server was away is posted again by the retry job once it is back. */
@RunWith(RobolectricTestRunner::class)
class NoteAutoRetryPostTest {

    private val server = StubServer()

    /**
     * This is captured when the test instance is built, before the first test replaces the static
     * field, so tearDown can restore the original for later tests.
     */
    private val dataDir = Environment.getDataDirectory()

    @After
    fun tearDown() {
        server.stop()
        ReflectionHelpers.setStaticField(Environment::class.java, "DIR_ANDROID_DATA", dataDir)
    }

    /**
     * count is how many ended events to wait for: 1 for the failed post, then 2 once the retry has
     * also ended. The wait gives up after 15 seconds, leaving the asserts that follow to fail.
     */
    private fun awaitEnd(ended: List<PostSession>, count: Int) {
        val end = System.currentTimeMillis() + 15_000
        while (ended.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aFailedPostIsRetriedByTheJobAndReachesTheServerOnceItIsUp() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // The address is kept so the server can later be restarted on the same port, which keeps
        // the stored address valid.
        val address = server.start(0)
        KeyValueStore.getDefault().putString("JarvisDevKey", address)
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            """{"userid":"user1","session":"session.seed-user1","nickname":"Lin","is_real":true}""")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        val ended = ArrayList<PostSession>()
        // Every non-in-progress event is collected, so both the failure and the later result of
        // the retry land in this list.
        PostEventBus.instance.observe().filter { !it.isPostInProgress() }.subscribe { ended.add(it) }
        val video = File(app.cacheDir, "river.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val session = CapaSession("s-retry", CapaNoteType.CAPA_NOTE_VIDEO).apply {
            noteTitle = "River at dusk"
            postModel.videoInfo = CapaVideoModel(video.path)
            // Both a plain video model and an EditableVideo built from the same file are set on
            // the session.
            postModel.editableVideo = EditableVideo.create("test", CapaVideoModel(video.path))
        }
        // Stopping the server before posting makes the first upload fail.
        server.stop()
        val activity = Robolectric.buildActivity(AlbumHostActivity::class.java).setup().get()
        val posted = PostVideoPresenter(activity).post(session)
        awaitEnd(ended, 1)
        assertEquals("post_status_failed", posted.postStatus)

        // The device is online again, on mobile data, with room to spare.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network's capabilities are replaced by a fresh set carrying
        // NET_CAPABILITY_INTERNET.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The host has no /data: the storage check reads the app's own data folder in its place.
        ReflectionHelpers.setStaticField(Environment::class.java, "DIR_ANDROID_DATA", app.dataDir)
        // ShadowStatFs takes the total, free and available block counts, here 1,000,000 each, for
        // the app's data directory.
        ShadowStatFs.registerStats(app.dataDir, 1_000_000, 1_000_000, 1_000_000)
        // The server is restarted on the port parsed from the address saved earlier.
        server.start(URI(address).port)
        NoteAutoRetryPost.scheduleRetry(app, 0)
        // single requires exactly one pending job, and the next line checks which service it
        // targets.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(RetryPostJobService::class.java.name, job.service.className)
        // Robolectric's job scheduler records the job but does not run it, so the service is
        // created and started directly, here with null parameters.
        Robolectric.buildService(RetryPostJobService::class.java).create().get().onStartJob(null)
        awaitEnd(ended, 2)

        assertEquals(posted.postFailCode + " " + posted.postStatusMsg, "post_status_success", posted.postStatus)
        // The retried note is stored exactly once on the server.
        assertEquals(1, server.notes().count { it.get("title").asString == "River at dusk" })
    }

    @Test
    fun theRetryJobFinishesOnceItsRunHasEnded() {
        val service = Robolectric.buildService(RetryPostJobService::class.java).create().get()
        service.onStartJob(null)
        val end = System.currentTimeMillis() + 10_000
        // The loop polls the service's shadow for up to 10 seconds until the job has reported
        // itself finished.
        while (!shadowOf(service).isJobFinished && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(shadowOf(service).isJobFinished)
    }
}
