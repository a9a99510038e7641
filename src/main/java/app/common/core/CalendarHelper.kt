/*
 * Builds a Chinese month-and-day string from a given Calendar, or from the current time when null,
 * using TextLengthUtils numerals and unit strings from resources.
 */
package app.common.core

import android.content.Context
import com.lorvodex.tags.library.R
import java.util.Calendar

object CalendarHelper {
    fun getMonth(calendar: Calendar?): Int {
        val cl = calendar ?: Calendar.getInstance()
        return cl[Calendar.MONTH] + 1
    }

    fun formatChineseDate(context: Context, calendar: Calendar? = null): String {
        val cl = calendar ?: Calendar.getInstance()
        // Calendar.MONTH is zero-based, so March (2) becomes 3, written 三.
        val month = cl[Calendar.MONTH] + 1
        val day = cl[Calendar.DATE]
        val dayUnit = context.resources.getString(R.string.tags_day)
        val monthUnit = context.resources.getString(R.string.tags_month)
        return (TextLengthUtils.toChineseMonth(month) + monthUnit
                + TextLengthUtils.toChineseDay(day) + dayUnit)
    }
}
