/*
 * Starts the application against a local stub server and waits until the experiments, feature
 * flags and configs fetched at start have all arrived. Before privacy is agreed, the value that
 * server.start(0) returns is stored in the default key-value store. onPrivacyAgreed then runs the
 * start work, and the test polls for each result.
 */
package app.abtest.config

import abtest.Exp
import abtest.getFlag
import app.cache.manage.StorageHintChecker
import app.configcenter.Config
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redtop.stub.StubServer
import util.storage.getCachedLong

/**
 * The app's start fetches the experiments, the feature flags and the configs from the server.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteFetchJoinTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 20 ms for up to 10 s and then asserts once more, so a timeout fails on the
        // condition itself instead of passing silently.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun theStartFetchesFlagsAndConfigsFromTheServer() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()

        // the trace, the feature flags and the native flags are written one after another
        waitFor {
            Exp.getTag() == "1001" && Exp.contains("android_capa_share_eglcontext") &&
                Exp.getValue("Android_resource_cache_exp", Int::class) == 1
        }
        assertTrue(Exp.getFlag<Boolean>("android_capa_share_eglcontext"))

        waitFor { Config.getAll().isNotEmpty() }
        // Expects the fetched threshold of 2000; 0 is the default read while the value is absent.
        waitFor { getCachedLong(StorageHintChecker.KEY_HINT_SPACE_NOT_ENOUGH_THRESHOLD, 0L) == 2000L }
    }
}
