/*
 * Static wrappers that read and write typed values in the key-value store named capa_preference;
 * each call goes straight to that store with the caller's key and default.
 */
package app.capa.commons

import app.storage3.KeyValueStore

/**
 * The creation pages' own settings (guides shown, last choices), in one named store.
 */
object CapaPreferenceUtils {
    /**
     * A getter, not a stored field: every call asks KeyValueStore.getNamed for the store again.
     */
    private val store: KeyValueStore
        get() = KeyValueStore.getNamed("capa_preference")

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = store.getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = store.putBoolean(key, value)

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = store.getInt(key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = store.putInt(key, value)

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long = store.getLong(key, defValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = store.putLong(key, value)

    @JvmStatic
    fun getFloat(key: String, defValue: Float): Float = store.getFloat(key, defValue)

    @JvmStatic
    fun putFloat(key: String, value: Float) = store.putFloat(key, value)

    /**
     * A null from the store is replaced by defValue, so this never returns null.
     */
    @JvmStatic
    fun getString(key: String, defValue: String): String = store.getString(key, defValue) ?: defValue

    @JvmStatic
    fun putString(key: String, value: String?) = store.putString(key, value)

    @JvmStatic
    fun remove(key: String) = store.remove(key)
}
