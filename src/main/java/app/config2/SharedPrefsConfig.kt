/*
 * Adapts one SharedPreferences file to ConfigResult, reading and editing straight through to it.
 */
package app.config2

import android.content.SharedPreferences
import app.configcenter.ConfigResult

/**
 * A config store kept in one preferences file.
 */
class SharedPrefsConfig(private val prefs: SharedPreferences) : ConfigResult {

    override fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    /**
     * Every value becomes text through toString, so a stored number 5 reads as "5".
     */
    override fun getAll(): Map<String, String> = prefs.all.mapValues { it.value.toString() }

    override fun edit(): SharedPreferences.Editor = prefs.edit()
}
