/*
 * Sets up the preference files that FlagStore reads, and runs the remote fetches that refill them.
 * initialize must come first: it keeps the application context and the two fetcher factories,
 * attaches four SharedPreferences to FlagStore and only then sets isInitialized, which the
 * creators in AbServiceKt check. fetchAll asks each factory for a fetcher and passes it a
 * callback. On success the callback replaces the stored experiment or feature-flag set and reports
 * to AbLogger; on failure it reports to AbLogger and ErrorReporter.
 */
package abtest

import abtest.fetcher.ExperimentData
import abtest.fetcher.ExperimentFetcher
import abtest.fetcher.ExperimentVariant
import abtest.fetcher.FeatureFlagsFetcher
import abtest.hash.ErrorReporter
import abtest.store.AbLogger
import abtest.store.FlagStore
import abtest.util.gson
import android.annotation.SuppressLint
import app.abtest.config.ExperimentFetcherFactory
import app.abtest.config.FeatureFlagsFetcherFactory
import android.content.Context
import android.os.Trace
import com.google.gson.JsonObject

object AbTestManager {

    internal var globalContext: Context? = null

    /**
     * Source codes passed to AbLogger so listeners can tell feature-flag fetches apart from
     * experiment fetches (AB_FLAG).
     */
    const val FEATURE_FLAG = 2
    const val AB_FLAG = 1
    /**
     * When true, initialize is wrapped in a systrace section named AB_initialize; it must be set
     * before initialize to take effect.
     */
    var debugAble: Boolean = false
    /**
     * Becomes true only at the end of initialize and is never reset.
     */
    var isInitialized = false
        private set

    private var experimentFetcherFactory: ExperimentFetcherFactory? = null
    private var featureFlagsFetcherFactory: FeatureFlagsFetcherFactory? = null

    fun initialize(context: Context,
                   experimentFetcherFactory: ExperimentFetcherFactory,
                   featureFlagsFetcherFactory: FeatureFlagsFetcherFactory) {
        if (debugAble) {
            Trace.beginSection("AB_initialize")
        }
        // The application context is kept rather than the caller's, so this long-lived object does
        // not hold an Activity.
        globalContext = context.applicationContext
        this.experimentFetcherFactory = experimentFetcherFactory
        this.featureFlagsFetcherFactory = featureFlagsFetcherFactory
        FlagStore.apply {
            devkitSharedPreferences = context.getSharedPreferences(PrefKeys.EXP_DEV_FLAGS, Context.MODE_PRIVATE)
            expSharedPreferences = context.getSharedPreferences(PrefKeys.EXPERIMENT_FLAGS, Context.MODE_PRIVATE)
            featureFlagSharedPreferences = context.getSharedPreferences(PrefKeys.FEATURE_FLAGS, Context.MODE_PRIVATE)
            hybridFlagsSharedPreferences = context.getSharedPreferences(PrefKeys.HYBRID_FLAGS, Context.MODE_PRIVATE)
        }
        // Set after the preferences are attached, so a creator that sees true never finds
        // FlagStore without its files.
        isInitialized = true
        if (debugAble) {
            Trace.endSection()
        }
    }

    /**
     * A factory that is still null, as before initialize, is skipped without error; results arrive
     * later through the callbacks.
     */
    fun fetchAll() {
        fetchExperiments()
        fetchFeatureFlags()
    }

    @SuppressLint("CheckResult")
    private fun fetchExperiments() {
        // The result of fetch is not used, which is why the CheckResult lint warning is
        // suppressed.
        this.experimentFetcherFactory?.let { factory ->
            factory.getConfig().fetch(ExperimentResultCallback())
        }
    }

    @SuppressLint("CheckResult")
    private fun fetchFeatureFlags() {
        this.featureFlagsFetcherFactory?.let { factory ->
            factory.getExp().fetch(FeatureFlagsResultCallback())
        }
    }

    private class ExperimentResultCallback : ExperimentFetcher.ExperimentCallback {
        override fun onSuccess(data: ExperimentData) {
            saveExperimentData(data)
            // Notifying after the save means a listener reading FlagStore on success sees the new
            // values.
            AbLogger.notifyFetchSuccess(AB_FLAG)
        }

        override fun onError(e: Throwable) {
            AbLogger.notifyFetchError(AB_FLAG, e)
            ErrorReporter.report(e)
        }
    }

    private class FeatureFlagsResultCallback : FeatureFlagsFetcher.FeatureFlagsCallback {
        override fun onError(e: Throwable) {
            AbLogger.notifyFetchError(FEATURE_FLAG, e)
            ErrorReporter.report(e)
        }

        override fun onSuccess(data: Map<String, String>) {
            saveFeatureFlags(data)
            AbLogger.notifyFetchSuccess(FEATURE_FLAG)
        }
    }

    @SuppressLint("ApplySharedPref")
    @Synchronized
    private fun saveFeatureFlags(flags: Map<String, String>) {
        // The !! throws if this runs before initialize has attached the preferences.
        FlagStore.featureFlagSharedPreferences!!.edit().apply {
            // Clearing in the same editor drops keys missing from the new map, so the file mirrors
            // the latest fetch exactly; an empty map leaves it empty.
            clear()
            for ((key, value) in flags) {
                putString(key, value)
            }
            // commit() writes synchronously so the new set is on disk before observers are
            // notified; it runs on whatever thread the fetcher calls back on.
            commit()
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun saveNativeFlags(nativeFlags: Map<String, ExperimentVariant>) {
        // Same replace-all rule as the feature flags: keys from an earlier fetch that are absent
        // now are removed.
        FlagStore.expSharedPreferences!!.edit().apply {
            clear()
            for ((key, value) in nativeFlags) {
                // both parts of the variant are stored in one string, "expId##value", as FlagStore reads it
                putString(key, "${value.expId}##${value.flagValue}")
            }
            commit()
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun saveHybridFlags(shequ: JsonObject, fulishe: JsonObject) {
        // The in-memory maps are replaced before the disk write, so readers of FlagStore see the
        // new hybrid values even while commit is still running.
        FlagStore.apply {
            hybridFulisheMap = fulishe
            hybridShequMap = shequ
        }
        FlagStore.hybridFlagsSharedPreferences!!.edit()
                .putString(PrefKeys.HYBRID_FLAGS_SHEQU, gson.toJson(shequ))
                .putString(PrefKeys.HYBRID_FLAGS_FULISHE, gson.toJson(fulishe))
                .commit()
    }

    /**
     * Synchronized on the same object as saveFeatureFlags, so an experiment save and a
     * feature-flag save from different callback threads run one after the other.
     */
    @Synchronized
    private fun saveExperimentData(data: ExperimentData) {
        data.nativeFlags.let { map ->
            data.shequ.let { shequHybridMap ->
                data.fulishe.let { fulisheHybridMap ->
                    FlagStore.expIdTrace = data.expIdTrace
                    saveHybridFlags(shequHybridMap, fulisheHybridMap)
                    saveNativeFlags(map)
                }
            }
        }
    }
}
