package app.network.dns

import app.net.speedtest.IpQuality
import app.storage3.KeyValueStore
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * Keeps the measured qualities of a host's addresses in the key-value store, as JSON under the
 * cache key.
 */
class ResultCache(private val kv: KeyValueStore) {
    private val gson = Gson()
    private val listType = object : TypeToken<MutableList<IpQuality>>() {}.type

    /**
     * The stored qualities, or null when none are stored or they cannot be read.
     */
    fun get(cacheKey: CacheKey): MutableList<IpQuality>? {
        val json = kv.getString(cacheKey.key, "")
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson<MutableList<IpQuality>>(json, listType)
        } catch (e: JsonParseException) {
            null
        }
    }

    fun put(cacheKey: CacheKey, qualities: List<IpQuality>) {
        kv.putString(cacheKey.key, gson.toJson(qualities, listType))
    }
}
