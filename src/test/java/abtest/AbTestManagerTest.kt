/*
 * Drives the experiment manager through fake fetchers. Each test puts experiments, flags or a
 * failure into shared fields, calls fetchAll, and reads the result back through Exp or ExpLocal.
 * setUp clears four preference files before initializing the manager, then clears the Exp
 * overrides, so no values carry over between tests. The fetchers read the fields at fetch time, so
 * changing a field between fetches changes what the next fetchAll delivers.
 */
package abtest

import abtest.fetcher.ExperimentData
import abtest.fetcher.ExperimentFetcher
import abtest.fetcher.ExperimentVariant
import abtest.fetcher.FeatureFlagsFetcher
import abtest.storage.scope.with
import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.abtest.config.ExperimentFetcherFactory
import app.abtest.config.FeatureFlagsFetcherFactory
import com.google.gson.JsonObject
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import xy.utils.device.DeviceUtils
import xy.utils.device.HashUtils
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbTestManagerTest {

    private var experiments: ExperimentData? = null
    private var flags: Map<String, String> = emptyMap()
    private var failure: Throwable? = null

    private val experimentFactory = object : ExperimentFetcherFactory {
        override fun getConfig() = object : ExperimentFetcher {
            override fun fetch(callback: ExperimentFetcher.ExperimentCallback) {
                // A failure that is set wins: onError gets it and onSuccess is not called;
                // otherwise the stored experiments are delivered.
                failure?.let { callback.onError(it) } ?: callback.onSuccess(experiments!!)
            }
        }
    }
    private val flagsFactory = object : FeatureFlagsFetcherFactory {
        override fun getExp() = object : FeatureFlagsFetcher {
            override fun fetch(callback: FeatureFlagsFetcher.FeatureFlagsCallback) {
                failure?.let { callback.onError(it) } ?: callback.onSuccess(flags)
            }
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        listOf(PrefKeys.EXP_DEV_FLAGS, PrefKeys.EXPERIMENT_FLAGS, PrefKeys.FEATURE_FLAGS, PrefKeys.HYBRID_FLAGS)
            .forEach { app.getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().commit() }
        AbTestManager.initialize(app, experimentFactory, flagsFactory)
        Exp.clear()
    }

    private fun fetch(native: Map<String, ExperimentVariant>, featureFlags: Map<String, String> = emptyMap()) {
        // The third JsonObject holds k = 1, which the first test reads back under the key fulishe;
        // "trace-1" is expected back from Exp.getTag().
        experiments = ExperimentData(native, JsonObject(), JsonObject().apply { addProperty("k", 1) }, "trace-1")
        flags = featureFlags
        AbTestManager.fetchAll()
    }

    @Test
    fun fetchedExperimentsAreReadByTypeWithTheirDefaults() {
        fetch(mapOf("on" to ExperimentVariant("1", "42"), "size" to ExperimentVariant("12", "7"),
            "bad" to ExperimentVariant("12a", "7"), "word" to ExperimentVariant("True", "8")))

        // As asserted here, "1" reads as true while "True" reads as false, "12a" fails to parse as
        // an Int and gives 0, and a missing key gives the type's default (0L, the empty string).
        assertEquals(true, Exp.getValue("on", Boolean::class))
        assertEquals(12, Exp.getValue("size", Int::class))
        assertEquals(0, Exp.getValue("bad", Int::class))
        assertEquals(false, Exp.getValue("word", Boolean::class))
        assertEquals(0L, Exp.getValue("missing", Long::class))
        assertEquals("", Exp.getValue("missing", String::class))
        assertEquals("trace-1", Exp.getTag())
        assertEquals(1, Exp.getJsonObjects()["fulishe"]!!.get("k").asInt)
    }

    @Test
    fun featureFlagsWinOverExperimentsAndOverridesWinOverBoth() {
        // The flag value 2 beats the experiment's 1. A plain setValue of 3 beats both and counts
        // once; a permanent setValue of 4 counts a second time and shows up in getStrings.
        fetch(mapOf("k" to ExperimentVariant("1", "9")), mapOf("k" to "2"))
        assertEquals(2, Exp.getValue("k", Int::class))

        Exp.setValue("k", "3")
        assertEquals(3, Exp.getValue("k", Int::class))
        assertEquals(1, Exp.getCount("k"))
        Exp.setValue("k", "4", permanent = true)
        assertEquals(4, Exp.getValue("k", Int::class))
        assertEquals(2, Exp.getCount("k"))
        assertEquals("4", Exp.getStrings()["k"])

        Exp.clear()
        // After clear both overrides are gone, the permanent one included, and the flag's 2 comes
        // back.
        assertEquals(2, Exp.getValue("k", Int::class))
        // a later flags fetch replaces the whole set
        fetch(mapOf("k" to ExperimentVariant("1", "9")))
        // This fetch passes no flags, so the flag set becomes empty and the experiment's 1 shows
        // through.
        assertEquals(1, Exp.getValue("k", Int::class))
        assertFalse(Exp.contains("gone"))
    }

    @Test
    fun cachedReadsKeepTheirFirstValue() {
        fetch(mapOf("once" to ExperimentVariant("5", "1")))
        // getOrNull keeps its first read: after a refetch with 6, both getOrNull and getStrings
        // still give 5.
        assertEquals(5, Exp.getOrNull("once", Int::class))
        fetch(mapOf("once" to ExperimentVariant("6", "1")))
        assertEquals(5, Exp.getOrNull("once", Int::class))
        assertEquals("5", Exp.getStrings()["once"])
    }

    @Test
    fun observersHearEachFetchAndItsFailure() {
        val changes = Exp.observeChanges().test()
        val values = Exp.observeExperiment<Boolean>("live").test()
        fetch(mapOf("live" to ExperimentVariant("true", "3")))
        // A single fetchAll emits AB_FLAG and then FEATURE_FLAG, and the experiment observer gets
        // a value on each, so it sees true twice.
        changes.assertValues(AbTestManager.AB_FLAG, AbTestManager.FEATURE_FLAG)
        values.assertValues(true, true)

        failure = IOException("offline")
        AbTestManager.fetchAll()
        // With failure set, both fake fetchers call onError, and the change stream ends with that
        // IOException.
        changes.assertError(IOException::class.java)
        values.dispose()
        fetch(mapOf("live" to ExperimentVariant("0", "3")))
        // Once disposed, the observer takes nothing from the later fetch, so its count stays at 2.
        values.assertValueCount(2)
    }

    @Test
    fun layersBucketTheDeviceByTheHashOfItsIdAndKeepTheirValue() {
        val local = ExpLocal
        local.clearAll()
        val hash = HashUtils.hash(DeviceUtils.getDeviceId() + "layerA")
        // The position keeps the 15 hex digits that end one before the hash's last digit, parses
        // them in base 16, takes mod 100 and adds 1, which gives 1..100. For example, a parsed
        // value of 149 gives 149 % 100 + 1 = 50, which falls in the first bucket and so expects 1.
        val position = hash.substring(hash.length - 16, hash.length - 1).toLong(16) % 100 + 1
        val expected = if (position <= 50) 1 else 2

        local.ensureLayer("layerA", listOf(1..50 with 1, 51..100 with 2), 100, 0)
        assertEquals(expected, local.getLayerValue("layerA"))
        // an assigned layer keeps its value, and the last matching bucket wins
        local.ensureLayer("layerA", listOf(1..100 with 7), 100, 0)
        assertEquals(expected, local.getLayerValue("layerA"))
        local.assignLayer("layerB", listOf(1..100 with 7, 1..100 with 8), 100, 0)
        assertEquals(8, local.getLayerValue("layerB"))
        // With no buckets to match, layerC takes the last argument, 5.
        local.assignLayer("layerC", emptyList(), 100, 5)
        assertEquals(5, local.getLayerValue("layerC"))
        assertEquals(setOf("layerA", "layerB", "layerC"), local.getAllLayers().keys)

        local.clearAll()
        assertTrue(local.getAllLayers().isEmpty())
    }
}
