/*
 * Resolves typed flag values from several SharedPreferences stores, layered with in-memory and
 * persisted debug overrides. getValue picks the feature-flag store when it holds the key and
 * otherwise the experiment store, whose entries are "id##value" strings. resolveStringValue then
 * lets the debug overrides replace the string, and prefValue converts it to the requested type.
 * getOrNull caches each resolved value in justOnceCache so later reads stay identical, and the
 * preference fields in Globals must be assigned before most methods run, since they are
 * dereferenced with !!.
 */
package abtest.store

import abtest.AbService
import abtest.AbTestManager
import abtest.hash.ErrorReporter
import abtest.storage.scope.ExpValue
import abtest.storage.scope.ValueSource
import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

class FlagStore : AbService {


    /**
     * Companion state, so every FlagStore instance shares the same stores, overrides and caches.
     */
    companion object Globals {
        var expSharedPreferences: SharedPreferences? = null

        var featureFlagSharedPreferences: SharedPreferences? = null
        var hybridFlagsSharedPreferences: SharedPreferences? = null


        var devkitSharedPreferences: SharedPreferences? = null

        var hybridShequMap: JsonObject? = null
        var hybridFulisheMap: JsonObject? = null

        var expIdTrace: String = ""

        private val tempDebugHashMap: HashMap<String, String> = HashMap()
        /**
         * Entries are never removed here; clear() leaves this cache untouched.
         */
        private val justOnceCache: HashMap<String, ExpValue> = HashMap() // 只调用一次，保证多次取用一致

        /**
         * Splits on "##" and keeps the first two pieces, e.g. "42##true" gives id "42" and value
         * "true", and "a##b##c" drops "c". Input without "##" throws on pieces[1] after expId is
         * set, so "abc" gives id "abc" and an empty value.
         */
        private fun parseFlagValue(flagItem: String): ExpValue {
            val pieces = flagItem.split("##")
            var expId: String = ""
            var expValue: String = ""

            try {
                expId = pieces[0]
                expValue = pieces[1]
            } catch (ex: IndexOutOfBoundsException) {
                // Flag 里面没有##号
            }

            return ExpValue(expId, expValue)
        }
    }

    private fun <T : Any> readExpValue(key: String, clazz: KClass<T>): T {
        // In debug builds this rejects keys already served through getOrNull, so one key is never
        // read through both the cached and uncached paths.
        if (AbTestManager.debugAble && justOnceCache[key] != null) {
            throw IllegalArgumentException("${key}已经有使用getValueJustOnce,就必须在其他地方也使用getValueJustOnce")
        }

        val expPrefs = Globals.expSharedPreferences!!

        // A missing key becomes an empty string, which prefValue turns into false, 0 or "".
        val expFlag = expPrefs.getString(key, "") ?: ""
        val expValueStr = Globals.parseFlagValue(expFlag).getStringValue()
        val safeValue = resolveStringValue(key, expValueStr)

        return prefValue(safeValue, clazz)
    }

    private fun <T : Any> readFeatureFlagValue(key: String, clazz: KClass<T>): T {
        if (AbTestManager.debugAble && justOnceCache[key] != null) {
            throw IllegalArgumentException("${key}已经有使用getValueJustOnce,就必须在其他地方也使用getValueJustOnce")
        }
        val featureFlagPrefs = Globals.featureFlagSharedPreferences!!
        val featureValueStr = featureFlagPrefs.getString(key, "")
        return prefValue(resolveStringValue(key, featureValueStr ?: ""), clazz)
    }

    /**
     * The devkit preferences are checked last, so they beat the in-memory map: temp "1" with
     * devkit "0" yields "0". A devkit entry overrides whenever the key is present, even with an
     * empty value.
     */
    private fun resolveStringValue(key: String, value: String): String {
        var newValue = value;
        if (tempDebugHashMap.containsKey(key)) {
            newValue = tempDebugHashMap[key]!!
        }

        Globals.devkitSharedPreferences?.let {
            if (it.contains(key)) {
                newValue = it.getString(key, "") ?: ""
            }
        }
        return newValue
    }

    /**
     * Only "1", "TRUE" and "true" map to true, so "True" or "yes" give false. Unparseable numbers
     * fall back to zero, e.g. "abc" as Int gives 0.
     */
    private fun <T : Any> prefValue(stringValue: String, clazz: KClass<T>): T {
        if (AbTestManager.debugAble) {
            android.os.Trace.beginSection("AB_castStringValueByClass")
        }
        var value: Any? = stringValue
        when (clazz) {
            Boolean::class -> {
                value = when (stringValue) {
                    "1", "TRUE", "true" -> true
                    else -> false
                }
            }
            Int::class -> {
                value = try {
                    stringValue.toInt()
                } catch (e: NumberFormatException) {
                    0
                }
            }
            Long::class -> {
                value = try {
                    stringValue.toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
            }
            Float::class -> {
                value = try {
                    stringValue.toFloat()
                } catch (e: NumberFormatException) {
                    0f
                }
            }
            String::class -> {
                // Casting should work
            }
            else ->
                throw IllegalArgumentException("Only support [boolean,int,long,float,string]")
        }
        if (AbTestManager.debugAble) {
            android.os.Trace.endSection()
        }
        // For String the input string is returned unchanged.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun observeChanges(): Observable<Int> {
        // The emitter is added to the shared AbLogger observer list and is given a callback that
        // removes it from that list.
        val emitter = FlagSubject<Int> { AbLogger.observers().remove(it) }
        AbLogger.observers().add(emitter)
        return emitter
    }

    /**
     * Later loops overwrite earlier ones, so precedence runs experiment, feature flag, getOrNull
     * cache, in-memory override, then devkit override.
     */
    @Synchronized
    override fun getStrings(): HashMap<String, String> {
        val expPrefs = Globals.expSharedPreferences!!
        val featureFlags = Globals.featureFlagSharedPreferences!!
        val result = HashMap<String, String>()

        // Read experiment flags

        for ((key, value) in expPrefs.all) {
            val exp = Globals.parseFlagValue(value.toString()).getStringValue()
            result[key] = exp
        }


        // Read feature flags

        for ((key, value) in featureFlags.all) {
            result[key] = value.toString()
        }

        for ((key, value) in justOnceCache) {

            result[key] = value.getStringValue()
        }


        // Read in-memory debug flags

        for ((key, value) in tempDebugHashMap) {
            result[key] = value
        }

        // Read shared preferences

        for ((key, value) in Globals.devkitSharedPreferences!!.all) {
            result[key] = value.toString()
        }

        return result
    }

    override fun <T : Any> getValue(key: String, clazz: KClass<T>): T {
        if (AbTestManager.debugAble) {
            android.os.Trace.beginSection("AB_getValue")
        }
        // Store choice uses contains, so a feature-flag key stored with an empty value still
        // shadows the experiment store.
        val result = if (Globals.featureFlagSharedPreferences!!.contains(key)) readFeatureFlagValue(key, clazz) else readExpValue(key, clazz)
        if (AbTestManager.debugAble) {
            android.os.Trace.endSection()
        }
        return result
    }

    // 0: 无覆盖, 1: 内存临时覆盖, 2: devkit持久覆盖
    override fun getCount(key: String): Int {
        var count = 0
        if (tempDebugHashMap.containsKey(key)) {
            count = 1
        }
        val devkitSP = Globals.devkitSharedPreferences
        // Checked after the in-memory map, so a key overridden in both places reports 2.
        if (devkitSP!!.contains(key)) {
            count = 2
        }
        return count
    }

    /**
     * Permanent values are written synchronously with commit; the others live only in memory until
     * clear() or process exit.
     */
    override fun setValue(key: String, value: String, permanent: Boolean) {
        if (permanent) {
            Globals.devkitSharedPreferences!!.edit().putString(key, value).commit()
        } else {
            tempDebugHashMap[key] = value
        }
    }

    override fun <T : Any> observeValue(key: String, clazz: KClass<T>): Observable<T> {
        // Listeners are grouped by key and class together, so observing one key as Boolean and as
        // String gives two separate lists.
        val topic = TypedKey(key, clazz)

        val emitter = FlagSubject<T> { AbLogger.valueObservers()[topic]?.remove(it) }

        val listeners = AbLogger.valueObservers().get(topic)

        // The list for a topic is created on first subscription; later subscribers append to it.
        if (listeners == null) {
            val newListeners = CopyOnWriteArrayList<FlagSubject<*>>()
            newListeners += emitter
            AbLogger.valueObservers()[topic] = newListeners
        } else {
            listeners += emitter
        }
        return emitter
    }

    /**
     * The in-memory maps win; otherwise each call reparses the stored JSON, and the parsed result
     * is not stored back into Globals.
     */
    override fun getJsonObjects(): HashMap<String, JsonObject> {
        val shequJson: JsonObject = if (Globals.hybridShequMap != null) {
            Globals.hybridShequMap!!
        } else {
            val type = object : TypeToken<JsonObject>() {}.type
            val gson: Gson = Gson()

            try {
                // Gson returns null for an empty string, so a missing entry becomes an empty
                // JsonObject, as does a parse failure after it is reported.
                gson.fromJson<JsonObject>(Globals.hybridFlagsSharedPreferences!!.getString("hybrid_flags_shequ", ""), type) ?: JsonObject()
            } catch (expection: Exception) {
                ErrorReporter.report(IOException("解析异常：${Globals.hybridFlagsSharedPreferences!!.getString("hybrid_flags_shequ", "")}", expection))
                JsonObject()
            }
        }
        val fuliJson: JsonObject = if (Globals.hybridFulisheMap != null) {
            Globals.hybridFulisheMap!!
        } else {
            val type = object : TypeToken<JsonObject>() {}.type
            val gson: Gson = Gson()
            try {
                gson.fromJson<JsonObject>(Globals.hybridFlagsSharedPreferences!!.getString("hybrid_flags_fulishe", ""), type) ?: JsonObject()
            } catch (expection: Exception) {
                ErrorReporter.report(IOException("解析异常：${Globals.hybridFlagsSharedPreferences!!.getString("hybrid_flags_fulishe", "")}"))
                //万一出现解析问题，给他一个空的json对象，别空指针
                JsonObject()
            }
        }
        // Callers look the two objects up by these fixed keys.
        return hashMapOf("fulishe" to fuliJson, "shequ" to shequJson)
    }

    override fun getTag(): String {
        return Globals.expIdTrace
    }

    @SuppressLint("ApplySharedPref")
    override fun clear() {
        // Only the overrides are dropped; the flag stores and justOnceCache keep their entries.
        tempDebugHashMap.clear()
        Globals.devkitSharedPreferences?.edit()?.clear()?.commit()
    }

    override fun contains(key: String): Boolean {
        with(Globals) {
            // Debug overrides are not consulted, so a key that exists only in tempDebugHashMap or
            // devkit preferences reports false.
            return (expSharedPreferences!!.contains(key) || featureFlagSharedPreferences!!.contains(key))
        }
    }

    override fun <T : Any> getOrNull(key: String, clazz: KClass<T>): T {
        if (AbTestManager.debugAble) {
            android.os.Trace.beginSection("AB_getValueJustOnce")
        }

        var result: T
        // Once cached, a key keeps its first resolved value even after its stores or overrides
        // change.
        var value = justOnceCache[key]
        val featureFlagValueStr = Globals.featureFlagSharedPreferences!!.getString(key, "")?: ""

        if (value != null) {
            result = prefValue(value.getStringValue(), clazz)
        } else {
            // Unlike getValue, this branch is chosen by a non-empty value, so a feature-flag key
            // with an empty value falls through to the experiment store.
            if (featureFlagValueStr.isNotEmpty()) {
                var safeFlagValueStr = resolveStringValue(key, featureFlagValueStr)
                // The id is empty because feature-flag entries are not parsed for "##".
                justOnceCache[key] = ExpValue("", safeFlagValueStr, ValueSource.SWITCH)
                result = prefValue(safeFlagValueStr, clazz)
            } else {
                val flags = Globals.expSharedPreferences!!
                val flagValue = flags.getString(key, "")?: ""
                val v: ExpValue = Globals.parseFlagValue(flagValue )
                // The in-memory override is applied first and the devkit override second, so the
                // devkit value wins when both exist.
                if (tempDebugHashMap.containsKey(key)) {
                    v.applyOverride(tempDebugHashMap[key]!!)
                }
                Globals.devkitSharedPreferences!!.getString(key, "")?.also {
                    // Here an empty devkit value is ignored, whereas resolveStringValue applies it
                    // whenever the key is present.
                    if (it.isNotEmpty()) {
                        v.applyOverride(it)
                    }
                }
                justOnceCache[key] = v
                result = prefValue(v.getStringValue(), clazz)
            }
        }
        if (AbTestManager.debugAble) {
            android.os.Trace.endSection()
        }
        return result
    }

}
