/*
 * Holds configuration in three stores created by init (production values, develop overrides and
 * the last fetched version), answers typed reads by parsing stored JSON strings with Gson, and
 * applies remote updates. Every read checks the develop store before the production store.
 * Non-strict getters pin the first string they read in justOnceMap, so later reads of that key
 * parse the same string even after production changes; strict getters throw for a pinned key
 * instead. clearAndUpdateAllData fetches changes, writes them into production, posts per-key
 * change notices to the main looper and saves the new version. init must run first, because the
 * stores are lateinit.
 */
package app.configcenter

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import configcenter.json.GsonHelper
import app.configcenter.model.ConfigUpdate
import app.log2.AppLog
import app.log2.LogChannel
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class ConfigCenterImpl : ConfigCenter {

    /**
     * Built on the first clearAndUpdateAllData call, so init must already have set the factory or
     * the lateinit access throws.
     */
    private val xyRemoteConfigFetcher by lazy {
        xyRemoteConfigFetcherFactory.createFetcher()
    }
    private lateinit var gson: Gson
    private lateinit var xyRemoteConfigFetcherFactory: RemoteConfigFetcherFactory
    private lateinit var productionKvStore: ConfigResult
    private lateinit var developKvStore: ConfigResult
    private lateinit var versionKvStore: ConfigResult

    /**
     * Receives onSuccess after a full update and onError when a fetch fails.
     */
    private val callbacks = mutableListOf<ConfigBlock>()
    /**
     * Holds one listener per key, so adding a second listener for a key replaces the first.
     */
    internal val listeners = ConcurrentHashMap<String, ConfigCenterListener>()
    /**
     * Maps a key to the raw string the first non-strict read returned, which later non-strict
     * reads reuse.
     */
    private val justOnceMap = hashMapOf<String, String>()
    private val uiHandler = Handler(Looper.getMainLooper())

    @Synchronized
    override fun putString(key: String, value: String): Boolean {
        // The new value is the default here, so a key missing from production reads as equal to it
        // and no notice fires: putting "a" for an absent key gives oldValue "a".
        val oldValue = productionKvStore.getString(key, value).orEmpty()
        productionKvStore.edit().putString(key, value).commit()
        if (oldValue != value) {
            // The listener is looked up when the posted block runs on the main thread, so it sees
            // listener changes made in between.
            uiHandler.post {
                listeners[key]?.onConfigChanged(oldValue, value)
            }
        }
        return true
    }

    override fun getAll(): Map<String, String> = productionKvStore.getAll()

    /**
     * Returns only the develop overrides, not the production values.
     */
    override fun dumpAll(): Map<String, String> = developKvStore.getAll()

    override fun addListener(key: String, listener: ConfigCenterListener) {
        listeners[key] = listener
    }

    override fun removeListener(key: String, listener: ConfigCenterListener) {
        // Removes the entry for key whichever listener it holds; the listener argument is not
        // compared.
        listeners.remove(key)
    }

    /**
     * Whether the key has already been read through one of the just-once getters.
     */
    override fun contains(key: String): Boolean {
        return justOnceMap.containsKey(key)
    }

    /**
     * Whether init has given the center its stores.
     */
    override fun isReady(): Boolean = this::versionKvStore.isInitialized

    override fun clearDevelopConfigs(): Boolean {
        return developKvStore.edit().clear().commit()
    }

    /**
     * Writes to the develop store, which getString checks first, so the value shadows production
     * for reads that are not pinned.
     */
    override fun replace(key: String, value: String): Boolean {
        return developKvStore.edit().putString(key, value).commit()
    }

    override fun addCallback(block: ConfigBlock) {
        callbacks += block
    }

    override fun removeCallback(block: ConfigBlock) {
        callbacks.remove(block)
    }

    override fun <T : Any> getByClassOrDefault(key: String, clazz: KClass<T>, defValue: T): T {
        return getByClass(key, clazz, defValue) ?: defValue
    }

    /**
     * Reads the value once and keeps it, so later reads of the same key return the same value.
     */
    override fun <T : Any> getByClass(key: String, clazz: KClass<T>, defValue: T?): T? {
        // A pinned string is parsed on every call, and a failed or null parse falls back to
        // defValue. A key missing from both stores returns defValue and is not pinned, so a later
        // fetch can still supply its value.
        justOnceMap[key].let { value ->
            return when {
                value != null -> GsonHelper.parseClass(value, clazz, gson) ?: defValue
                else -> {
                    val result = getString(key)
                    when {
                        result != null -> {
                            justOnceMap[key] = result
                            GsonHelper.parseClass(result, clazz, gson) ?: defValue
                        }
                        else -> defValue
                    }
                }
            }
        }
    }

    @Throws(IllegalAccessException::class)
    override fun <T : Any> getByClassOrDefaultStrict(key: String, clazz: KClass<T>, defValue: T): T {
        return getByClassStrict(key, clazz, defValue) ?: defValue
    }

    /**
     * Throws if the key was already read through a just-once getter.
     */
    @Throws(IllegalAccessException::class)
    override fun <T : Any> getByClassStrict(key: String, clazz: KClass<T>, defValue: T?): T? {
        // Keeps strict and non-strict reads of one key from disagreeing: once a non-strict getter
        // pins the key, strict reads are refused.
        if (justOnceMap[key] != null) {
            throw IllegalAccessException("You should to get $key with 'getValueJustOnce' because it was accessed by 'getValueJustOnce' for guaranteed the consistency.")
        }
        val value = getString(key)
        return when {
            value != null -> GsonHelper.parseClass(value, clazz, gson) ?: defValue
            else -> defValue
        }
    }

    /**
     * Same pinning flow as getByClass, but parsing against a reflective Type so generic targets
     * such as lists can be read.
     */
    override fun <T : Any> getByType(key: String, type: Type, defValue: T?): T? {
        justOnceMap[key].let { value ->
            return when {
                value != null -> GsonHelper.parseType(value, type, gson) ?: defValue
                else -> {
                    val result = getString(key)
                    when {
                        result != null -> {
                            justOnceMap[key] = result
                            GsonHelper.parseType(result, type, gson) ?: defValue
                        }
                        else -> defValue
                    }
                }
            }
        }
    }

    /**
     * Only stores references; nothing is fetched or read here.
     */
    override fun init(context: Context, kvStoreFactory: ConfigFactory, xyRemoteConfigFetcherFactory: RemoteConfigFetcherFactory, gson: Gson) {
        this.gson = gson
        this.productionKvStore = kvStoreFactory.create(ConfigType.PRODUCTION)
        this.developKvStore = kvStoreFactory.create(ConfigType.DEVELOPMENT)
        this.versionKvStore = kvStoreFactory.create(ConfigType.VERSION)
        this.xyRemoteConfigFetcherFactory = xyRemoteConfigFetcherFactory
    }

    @Throws(IllegalAccessException::class)
    override fun <T : Any> getByTypeStrict(key: String, type: Type, defValue: T?): T? {
        if (justOnceMap[key] != null) {
            throw IllegalAccessException("You should to get $key with 'getValueJustOnce' because it was accessed by 'getValueJustOnce' for guaranteed the consistency.")
        }
        getString(key).let { value ->
            when {
                value != null -> return GsonHelper.parseType(value, type, gson) ?: defValue
                else -> return defValue
            }
        }
    }

    override fun <T : Any> getByTypeOrDefault(key: String, type: Type, defValue: T): T {
        return getByType(key, type, defValue) ?: defValue
    }

    @Throws(IllegalAccessException::class)
    override fun <T : Any> getByTypeOrDefaultStrict(key: String, type: Type, defValue: T): T {
        return getByTypeStrict(key, type, defValue) ?: defValue
    }

    override fun clearAndUpdateAllData() {
        // Sends the empty string when no version has been saved, together with the device SDK
        // level as text.
        val version = versionKvStore.getString(VERSION, "").orEmpty()
        xyRemoteConfigFetcher.fetch(Build.VERSION.SDK_INT.toString(), version, object : RemoteConfigFetcher.Callback {
            override fun onSuccess(configs: ConfigUpdate) {
                // A batch response is applied as puts and removals; any other response replaces
                // the whole production store.
                if (configs.isBatch()) {
                    AppLog.debugBiz(LogChannel.COMMON_LOG, TAG,"batch configs")
                    batchUpdateConfigs(configs.updatedConfigs(), configs.delete(), configs.version())
                } else {
                    AppLog.debugBiz(LogChannel.COMMON_LOG, TAG, "update all configs")
                    updateAllConfigs(configs.updatedConfigs(), configs.version())
                }
            }

            override fun onError(e: Throwable) {
                // Each callback runs inside runCatching, so one that throws does not stop the
                // rest.
                callbacks.forEach { runCatching { it.onError(e) } }
                AppLog.debugBiz(LogChannel.COMMON_LOG, TAG, "loading config was fail. ${e.message}")
            }
        })
    }

    @WorkerThread
    @Synchronized
    private fun updateAllConfigs(configs: Map<String, String>, version: String) {
        // With an empty map the method returns at once, leaving production, callbacks and the
        // saved version untouched.
        if (configs.isEmpty()) return
        val changes = hashMapOf<String, Pair<String, String>>()
        // Changes are collected before the clear. Keys that are removed only because the new map
        // lacks them get no notice, and an absent key counts as "", so a new "x" is recorded as
        // ("", "x").
        configs.forEach { (key, value) ->
            val oldValue = productionKvStore.getString(key, "").orEmpty()
            if (oldValue != value) changes[key] = Pair(oldValue, value)
        }
        // Clear and puts go through one editor in one commit, so production ends with exactly the
        // received keys.
        val editor = productionKvStore.edit().clear()
        configs.forEach { (key, value) -> editor.putString(key, value) }
        editor.commit()

        // One FullWriteNotifier is posted to the main looper for each changed key, built from the
        // key, the (old, new) pair and this center.
        changes.forEach { (key, pair) ->
            uiHandler.post(FullWriteNotifier(key, pair, this))
        }

        // Callback failures are logged and skipped, so the version below is saved even if a
        // callback throws.
        callbacks.forEach {
            try {
                it.onSuccess()
            } catch (e: Throwable) {
                AppLog.debugBiz(LogChannel.COMMON_LOG, TAG, "occur error:type:" + e.javaClass.simpleName + ",message:" + e.message)
            }
        }

        saveVersion(version)
    }

    @WorkerThread
    @Synchronized
    private fun batchUpdateConfigs(updatedConfigs: Map<String, String>, delete: List<String>, version: String) {
        // Updates and removals are committed separately, updates first, so a key listed in both
        // ends up removed.
        if (updatedConfigs.isNotEmpty()) {
            val changes = hashMapOf<String, Pair<String, String>>()
            updatedConfigs.forEach { (key, value) ->
                val oldValue = productionKvStore.getString(key, "").orEmpty()
                if (oldValue != value) changes[key] = Pair(oldValue, value)
            }
            val editor = productionKvStore.edit()
            updatedConfigs.forEach { (key, value) ->
                editor.putString(key, value)
            }
            editor.commit()
            // Only updated keys are posted; removed keys produce no change notice, and this path
            // does not call the success callbacks.
            changes.forEach { (key, pair) ->
                uiHandler.post(BatchWriteNotifier(key, pair, this))
            }
        }
        if (delete.isNotEmpty()) {
            val editor = productionKvStore.edit()
            delete.forEach { key ->
                editor.remove(key)
            }
            editor.commit()
        }
        // Saved even when both the updates and the removals are empty, so the next fetch sends
        // this version.
        saveVersion(version)
    }

    private fun saveVersion(version: String) {
        versionKvStore.edit().putString(VERSION, version).commit()
    }

    /**
     * The develop store overrides the production store.
     */
    private fun getString(key: String): String? {
        // A develop value always wins; production is read only when develop has no entry for the
        // key.
        return developKvStore.getString(key, null) ?: productionKvStore.getString(key, null)
    }

    /**
     * Delegates to getByClassOrDefault, so it pins the key like the other non-strict getters.
     */
    fun <T : Any> getOrDefaultWithRuntimeClassAndDefault(key: String, clazz: KClass<T>, defValue: T): T {
        return getByClassOrDefault(key, clazz, defValue)
    }

    companion object {

        private const val TAG = "XYConfigCenterImpl"
        private const val VERSION = "version"
    }
}
