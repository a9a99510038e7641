package app.storage

import app.storage3.KeyValueStore

/**
 * The channel the app was installed from, kept in the default key-value store; [save] writes the
 * current value back.
 */
object ChannelStore {

    private const val KEY_CHANNEL = "app_install_channel"

    var channel: String = KeyValueStore.getDefault().getString(KEY_CHANNEL, "") ?: ""

    fun save() {
        KeyValueStore.getDefault().putString(KEY_CHANNEL, channel)
    }
}
