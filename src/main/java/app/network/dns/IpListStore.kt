package app.network.dns

import app.storage3.KeyValueStore
import java.util.Locale

/**
 * ip store use the `KeyValueStore` abstraction
 */
open class IpListStore(kv: KeyValueStore) {
    private var store: KeyValueStore = kv

    companion object {
        /**
         * Entries must not contain this character, or they would split apart on read.
         */
        private const val SEPARATOR = ";"
    }

    private fun joinIpList(ipList: List<String>): String {
        // Lowercased so hex IPv6 text is stored in one form, though the default locale can change
        // the result.
        val modifyIpList = ipList.map { it.lowercase(Locale.getDefault()) }
        return modifyIpList.joinToString(SEPARATOR)
    }

    private fun splitIpList(ipListString: String): List<String> {
        // Without this, splitting an empty string would give a list holding one empty entry.
        if (ipListString.isEmpty()) {
            return ArrayList()
        }

        return ipListString.split(SEPARATOR)
    }

    /**
     * @param hostNetworkIdCacheKey the key the ip list is stored under
     * get the ip list use string
     */
    fun getIpListString(hostNetworkIdCacheKey: CacheKey): String {
        return store.getString(hostNetworkIdCacheKey.key, "")
    }

    /**
     * get the ip list use List<String>
     */
    fun getIpList(hostNetworkIdCacheKey: CacheKey): List<String> {

        return splitIpList(getIpListString(hostNetworkIdCacheKey))
    }

    /**
     * Stored as given, unlike putIpList, which lowercases; always returns true.
     */
    fun putIpListString(hostNetworkIdCacheKey: CacheKey, ipListString: String): Boolean {
        store.putString(hostNetworkIdCacheKey.key, ipListString)
        return true
    }

    fun putIpList(hostNetworkIdCacheKey: CacheKey, ipList: List<String>): Boolean {

        store.putString(hostNetworkIdCacheKey.key, joinIpList(ipList))
        return true
    }
}
