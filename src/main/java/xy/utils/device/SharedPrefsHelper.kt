/*
 * Wraps the app's default SharedPreferences with typed static getters and setters callable from
 * Java. Each write takes a sync flag. True uses commit, which writes to disk before returning.
 * False uses apply, which updates memory at once and persists in the background. No preferences
 * object is cached; the property getter fetches it on each access.
 */
package xy.utils.device

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.lorvodex.utils.XYUtilsCenter

object SharedPrefsHelper {
    /**
     * Looked up on every access, so each call reads the default preferences of the context
     * returned by XYUtilsCenter.getApp().
     */
    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(XYUtilsCenter.getApp())

    @JvmStatic
    fun putString(key: String, value: String?, sync: Boolean = false) {
        // Passing null as value removes the key, per the SharedPreferences.Editor contract.
        val edit = preferences.edit().putString(key, value)
        if (sync) {
            edit.commit()
        } else {
            edit.apply()
        }
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        // The platform method is declared nullable, so the elvis guarantees a non-null result by
        // falling back to defaultValue.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean, sync: Boolean = false) {
        val edit = preferences.edit().putBoolean(key, value)
        if (sync) {
            edit.commit()
        } else {
            edit.apply()
        }
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    @JvmStatic
    fun putInt(key: String, value: Int, sync: Boolean = false) {
        val edit = preferences.edit().putInt(key, value)
        if (sync) {
            edit.commit()
        } else {
            edit.apply()
        }
    }

    @JvmStatic
    fun putFloat(key: String, value: Float, sync: Boolean = false) {
        val edit = preferences.edit().putFloat(key, value)
        if (sync) {
            edit.commit()
        } else {
            edit.apply()
        }
    }

    @JvmStatic
    fun putLong(key: String, value: Long, sync: Boolean = false) {
        val edit = preferences.edit().putLong(key, value)
        if (sync) {
            edit.commit()
        } else {
            edit.apply()
        }
    }

    /**
     * Like the other typed getters, this throws ClassCastException if the key holds a value of
     * another type.
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    @JvmStatic
    fun containsKey(key: String): Boolean {
        return preferences.contains(key)
    }

    @JvmStatic
    fun removeKey(key: String) {
        // Checking first avoids creating and applying an empty edit when the key is absent.
        if (containsKey(key)) {
            preferences.edit().remove(key).apply()
        }
    }

    @JvmStatic
    fun clearAll(prefs: SharedPreferences) {
        val editor = prefs.edit()
        editor.clear()
        editor.commit()
    }
}
