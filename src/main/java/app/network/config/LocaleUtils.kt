/*
 * Maps the device's system locale (not a per-app override) to one of three tags: en, zh-Hans or
 * zh-Hant. On API 24 and up it takes the first entry of the system locale list, and below that it
 * uses the single legacy locale field.
 */
package app.network.config

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

object LocaleUtils {
    private val LANGUAGE_ENGLISH = "en"
    private val LANGUAGE_CHINA = "zh"
    private val SIMPLIFIED_CHINESE = "Hans"
    private val TRADITIONAL_CHINESE = "Hant"
    private val COUNTRY_CHINESE = "CN"
    private const val ANDROID = "android"
    /**
     * 根据系统语言返回 en、zh-Hans 或 zh-Hant，其他语言返回 en
     */
    fun getLanguageTag(): String {
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales.get(0)
        } else {
            Resources.getSystem().configuration.locale
        }

        return when (locale.language) {
            LANGUAGE_CHINA -> {
                // Only country CN counts as simplified. zh-TW, zh-HK and also zh-SG all give
                // zh-Hant, and the locale's script subtag is never consulted.
                if (COUNTRY_CHINESE == locale.country) {
                    "$LANGUAGE_CHINA-$SIMPLIFIED_CHINESE"
                } else {
                    "$LANGUAGE_CHINA-$TRADITIONAL_CHINESE"
                }
            }
            // This branch and the else branch both return en, so fr-FR also yields en.
            LANGUAGE_ENGLISH -> {
                LANGUAGE_ENGLISH
            }
            else -> {
                LANGUAGE_ENGLISH
            }
        }
    }
}
