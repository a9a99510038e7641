/*
 * Drives ConfigCenterImpl with a fake fetcher that records every version it is sent and answers
 * with the pending ConfigUpdate in next, or with an error while next is null. A listener on
 * "limit" records each old and new value pair, and a ConfigBlock counts successes. Each update
 * sets next, asks the center to clear and update, then idles the main looper before anything is
 * asserted.
 */
package app.configcenter

import android.app.Application
import android.os.Looper
import app.config2.ConfigStoreFactory
import app.configcenter.model.ConfigUpdate
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigCenterImplTest {

    private val center = ConfigCenterImpl()
    private val sentVersions = mutableListOf<String>()
    private var next: ConfigUpdate? = null
    private val changes = mutableListOf<Pair<String, String>>()
    private var successes = 0

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        center.init(app, ConfigStoreFactory(app), object : RemoteConfigFetcherFactory {
            override fun createFetcher() = object : RemoteConfigFetcher {
                override fun fetch(sdkVersion: String, version: String, callback: RemoteConfigFetcher.Callback) {
                    sentVersions += version
                    // With next still null the fetch fails, so a refresh before any update is set
                    // up reaches onError, which the callback ignores.
                    next?.let { callback.onSuccess(it) } ?: callback.onError(IllegalStateException("no config"))
                }
            }
        }, Gson())
        center.addListener("limit", object : ConfigCenterListener {
            override fun onConfigChanged(oldValue: String, newValue: String) {
                changes += oldValue to newValue
            }
        })
        center.addCallback(object : ConfigBlock {
            override fun onSuccess() {
                successes++
            }

            override fun onError(e: Throwable) {}
        })
    }

    /**
     * next must be set before clearAndUpdateAllData, because the fetcher reads it during the
     * fetch; idling afterwards runs work posted to the main looper.
     */
    private fun update(update: ConfigUpdate) {
        next = update
        center.clearAndUpdateAllData()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fullUpdatesReplaceTheStoreAndBatchUpdatesMergeIntoIt() {
        assertTrue(center.isReady())
        update(ConfigUpdate(configs = mapOf("limit" to "10", "name" to "\"a\""), configVersion = "v1"))
        assertEquals(10, center.getByTypeOrDefault("limit", Int::class.java, 0))
        // The first value of "limit" reaches the listener with an empty old value.
        assertEquals(listOf("" to "10"), changes)
        assertEquals(1, successes)

        // an empty full update keeps the store and the version
        update(ConfigUpdate())
        // The batch update merges: "limit" goes from 10 to 20, "name" is deleted, and successes
        // stays at 1 across both this update and the empty one.
        update(ConfigUpdate(batch = true, configs = mapOf("limit" to "20"), deleted = listOf("name"), configVersion = "v2"))
        assertEquals(mapOf("limit" to "20"), center.getAll())
        assertEquals(listOf("" to "10", "10" to "20"), changes)
        assertEquals(1, successes)
        update(ConfigUpdate(configs = mapOf("other" to "1"), configVersion = "v3"))
        // The first fetch sends "", the empty update still sends v1 twice over, and the batch then
        // moves the version to v2.
        assertEquals(listOf("", "v1", "v1", "v2"), sentVersions)
        // A full update replaces the whole store, so "limit" is gone and only "other" remains.
        assertEquals(mapOf("other" to "1"), center.getAll())
    }

    @Test
    fun developerOverridesWinUntilCleared() {
        update(ConfigUpdate(configs = mapOf("limit" to "10"), configVersion = "v1"))
        // The override shows in both the strict read and dumpAll; clearDevelopConfigs returns
        // true, and the fetched 10 is read again.
        center.replace("limit", "99")
        assertEquals(99L, center.getByClassOrDefaultStrict("limit", Long::class, 0L))
        assertEquals(mapOf("limit" to "99"), center.dumpAll())
        assertTrue(center.clearDevelopConfigs())
        assertEquals(10L, center.getByClassOrDefaultStrict("limit", Long::class, 0L))
    }

    @Test
    fun aKeyReadOnceKeepsItsValueAndRefusesStrictReads() {
        update(ConfigUpdate(configs = mapOf("limit" to "10", "broken" to "{"), configVersion = "v1"))
        // This first read pins "limit" at 10: after v2 sends 11, the lenient read still gives 10
        // and a strict read throws IllegalAccessException.
        assertEquals(10, center.getByClass("limit", Int::class, 0))
        assertTrue(center.contains("limit"))
        // "{" cannot be parsed as a list, so the given default comes back.
        assertEquals(listOf("x"), center.getByTypeOrDefault("broken", List::class.java, listOf("x")))
        update(ConfigUpdate(configs = mapOf("limit" to "11"), configVersion = "v2"))
        assertEquals(10, center.getByClassOrDefault("limit", Int::class, 0))
        val refused = runCatching { center.getByTypeStrict("limit", Int::class.java, 0) }.exceptionOrNull()
        assertTrue(refused is IllegalAccessException)

        assertFalse(center.contains("missing"))
        // A missing key with a null default reads as null.
        assertNull(center.getByType<List<String>>("missing", List::class.java, null))
    }
}
