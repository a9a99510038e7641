package app.configcenter

import android.content.SharedPreferences

/**
 * One key/value store of the config center.
 */
interface ConfigResult {
    fun getString(key: String, defValue: String?): String?

    fun getAll(): Map<String, String>

    fun edit(): SharedPreferences.Editor
}
