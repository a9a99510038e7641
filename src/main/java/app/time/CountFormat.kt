/*
 * Turns a count into a short display string, either plain digits or scaled with a K (thousands) or
 * 万 (ten-thousands) suffix. The Int overloads widen to Long and delegate. formatCount picks the
 * style from LocaleHelper.isEnglish(), while formatCountLocalized compares the default Locale's
 * language with Locale.CHINESE, so the two can choose differently on the same device. Zero or
 * negative counts return the caller's default, which is empty unless given.
 */
package app.time

import android.text.TextUtils
import java.util.Locale

fun Int.formatCount(default: String = ""): String {
    return toLong().formatCount(default)
}

fun Long.formatCount(default: String = ""): String {
    val english = LocaleHelper.isEnglish()
    if (english) {
        if (this <= 0) {
            return default
        }
        // Up to 999 stays as digits. 1234 gives "1.2K" via 1234/1000.0. 150000 reaches the last
        // branch and gives "150K", because Long division truncates.
        return if (this <= 999) {
            String.format("%d", this)
        } else if (this <= 99999) {
            String.format("%.1fK", toDouble() / 1000)
        } else {
            val count = this / 1000
            String.format("%dK", count)
        }
    } else {
        if (this <= 0) {
            return default
        }
        // Digits run up to 9999 here. 12345 gives "1.2万" and 250000 gives "25万".
        return if (this <= 9999) {
            String.format("%d", this)
        } else if (this <= 99999) {
            String.format("%.1f万", toDouble() / 10000)
        } else {
            val count = this / 10000
            String.format("%d万", count)
        }
    }
}

fun Int.formatCountLocalized(default: String = ""): String {
    return toLong().formatCountLocalized(default)
}

fun Long.formatCountLocalized(default: String = ""): String {
    val locale = Locale.getDefault()
    // TextUtils.equals treats two nulls as equal and one null as unequal.
    val chinese = TextUtils.equals(Locale.CHINESE.language, locale.language)
    if (chinese) {
        if (this <= 0) {
            return default
        }
        return if (this <= 9999) {
            String.format("%d", this)
        } else if (this <= 99999) {
            String.format("%.1f万", toDouble() / 10000)
        } else {
            val count = this / 10000
            String.format("%d万", count)
        }
    } else {
        if (this <= 0) {
            return default
        }
        return if (this <= 999) {
            String.format("%d", this)
        } else if (this <= 99999) {
            String.format("%.1fK", toDouble() / 1000)
        } else {
            val count = this / 1000
            String.format("%dK", count)
        }
    }
}
