package app.capa.storage

import app.storage3.KeyValueStore

/** The creation pages' own settings, kept in the app's key-value store. */
object CapaSettings {
    private val store get() = KeyValueStore.getNamed("capa_settings")

    fun getInt(key: String, defaultValue: Int): Int = store.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        store.putInt(key, value)
    }
}
