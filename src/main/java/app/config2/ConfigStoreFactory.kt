/*
 * Maps each ConfigType to a SharedPrefsConfig backed by its own private preferences file, so
 * production, development and version settings never share keys; any other type throws.
 */
package app.config2

import android.content.Context
import app.configcenter.ConfigFactory
import app.configcenter.ConfigResult
import app.configcenter.ConfigType

class ConfigStoreFactory(private val context: Context) : ConfigFactory {
    private val productPrefsName = "config_product"
    private val developPrefsName = "config_develop"
    private val versionPrefsName = "config_version"

    override fun create(type: ConfigType): ConfigResult {
        return if (type == ConfigType.PRODUCTION) {
            SharedPrefsConfig(context.getSharedPreferences(productPrefsName, Context.MODE_PRIVATE))
        } else if (type == ConfigType.DEVELOPMENT) {
            SharedPrefsConfig(context.getSharedPreferences(developPrefsName, Context.MODE_PRIVATE))
        } else if (type == ConfigType.VERSION) {
            SharedPrefsConfig(context.getSharedPreferences(versionPrefsName, Context.MODE_PRIVATE))
        } else {
            // Reached by any ConfigType value other than the three handled above, so callers must
            // request only those three.
            throw IllegalArgumentException("The type shouldn't be passed.")
        }
    }
}
