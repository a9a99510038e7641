package app.modules.main.config.api.store

import app.configcenter.Config
import app.configcenter.readConfigValue

/**
 * The server-given entries of the settings list (the app config's "settings_configs": a title, an
 * icon and the link a tap opens); the list shows the first.
 */
object ConfigStore {

    private const val KEY_SETTINGS_CONFIGS = "settings_configs"

    fun configs(): List<SettingsConfig> =
        Config.readConfigValue<List<SettingsConfig>>(KEY_SETTINGS_CONFIGS, emptyList())

    data class SettingsConfig(val title: String? = null, val icon: String? = null, val link: String? = null)
}
