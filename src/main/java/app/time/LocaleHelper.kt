/*
 * Keeps the chosen app language as an index into an ordered map of supported locales, stored in
 * SharedPreferences, and applies it to contexts and resources. attachApplication has to run first,
 * because it sets the application that the default arguments, saveLanguageIndex and applyAppLocale
 * read. A saved index below zero means the system locale is followed. getCurrentLocale turns the
 * index into a locale by the map's insertion order.
 */
package app.time

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

object LocaleHelper {

    private const val SP_NAME = "language"
    private const val KV_KEY = "language"


    /**
     * Insertion order fixes the saved indices: 0 is SIMPLIFIED_CHINESE, 1 is TRADITIONAL_CHINESE
     * and 2 is ENGLISH, so reordering entries changes what stored values mean.
     */
    private val supportLanguages: LinkedHashMap<String, Locale> =
        LinkedHashMap<String, Locale>().apply {
            put("简体中文", Locale.SIMPLIFIED_CHINESE)
            put("繁体中文", Locale.TRADITIONAL_CHINESE)
            put("English", Locale.ENGLISH)
        }


    fun isLanguageChangeEnabled(): Boolean {
        return true
    }

    /**
     * This is lateinit, so reading it before attachApplication throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    private fun getSystemLocale(): Locale {
        // On API 24 and above this takes the first entry of the preferred locale list; below that
        // it takes the JVM default.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]
        } else Locale.getDefault()
    }

    private fun wrapContextWithLocale(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    // 是否中文
    fun isChinese(): Boolean {

        val currentLocale = getCurrentLocale()
        // 获取语言码
        return "zh" == currentLocale.language


    }

    // 是否英文
    fun isEnglish(): Boolean {
        val currentLocale = getCurrentLocale()
        // 获取语言码
        return "en" == currentLocale.language

    }


    /**
     * This returns -1 when no language has been saved.
     */
    fun getSavedLanguageIndex(context: Context = application): Int {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .getInt(KV_KEY, -1)
    }

    fun getSupportLanguages(): LinkedHashMap<String, Locale> {
        return supportLanguages
    }


    fun getCurrentLocale(context: Context = application): Locale {
        val position = getSavedLanguageIndex(context)

        return if (position < 0) {
            getSystemLocale()
        } else {
            // The entries are copied into a list so the index can be looked up positionally. The
            // saved position must be below the map size, since an index of 3 has no entry and get
            // throws.
            val languages: ArrayList<Locale> = ArrayList(supportLanguages.size)

            for (entry in supportLanguages.entries) {
                languages.add(entry.value)
            }

            languages.get(position);

        }
    }


    fun saveLanguageIndex(position: Int) {
        application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .edit()
            .putInt(KV_KEY, position)
            .apply()
    }

    fun applyAppLocale() {
        val resources = application.resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        configuration.setLocale(getCurrentLocale())
        resources.updateConfiguration(configuration, displayMetrics)
    }


    fun wrapBaseContext(newBase: Context): Context {
        // Without a saved choice the base context is returned unwrapped, so the system locale
        // stays in effect.
        if (getSavedLanguageIndex(newBase) < 0) return newBase
        return wrapContextWithLocale(newBase, getCurrentLocale(newBase))
    }

    fun attachApplication(application: Application, baseContext: Context): Context {
        this.application = application
        return wrapContextWithLocale(baseContext, getCurrentLocale(baseContext))
    }
}
