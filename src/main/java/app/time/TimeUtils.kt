/*
 * Turns epoch timestamps into short Chinese display strings and answers calendar questions about
 * them. Most methods take seconds and multiply by 1000 before building a Date, while
 * isSameDayMillis and millis work in milliseconds. The main path runs formatTimestamp to
 * formatTimeOrBlank to formatTimeAgo, which tries formatRelative and then chooses a month-day or
 * full-date pattern using isSameYear. The display and comparison helpers use the device's default
 * time zone. parseDate instead uses a per-thread formatter that is fixed to Asia/Shanghai.
 */
package app.time

import android.text.format.DateFormat
import app.log2.AppLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance from
     * createDateFormat.
     */
    private val dateFormatter = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return createDateFormat()
        }
    }

    /**
     * Zeroes each listed calendar field; isYesterday uses this to truncate a calendar to midnight.
     */
    private fun clearFields(calendar: Calendar, vararg fields: Int) {
        fields.forEach { field ->
            calendar[field] = 0
        }
    }

    private fun createDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        }
    }

    // 时间戳转换为以下时间格式
    // 180秒内显示刚刚
    // 当天stp显示为今天加时分，如今天 12:00
    // 昨日stp显示为昨天加时分，如昨天 12:00
    // 今年stp显示为月日，如09-11
    // 其他则显示年月日，如2015-07-10
    private fun formatTimeAgo(time: Long): String {
        // Current time is converted to seconds so that it matches the units of time.
        val now = System.currentTimeMillis() / 1000
        val diff = now - time
        val relative = formatRelative(time, now, diff)
        if (relative != null) return relative
        if (isSameYear(time)) {
            return SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(time * 1000))
        }
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time * 1000))
    }

    /**
     * The checks run in order, so anything under 180 seconds old shows "刚刚" even across midnight,
     * and a future time also gives a negative diff that lands here; null sends the caller on to
     * the date patterns.
     */
    private fun formatRelative(time: Long, now: Long, diff: Long): String? = when {
        diff < 180 -> "刚刚"
        isSameDay(time, now) -> "今天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time * 1000))
        isYesterday(time) -> "昨天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time * 1000))
        else -> null
    }

    fun formatTimeOrBlank(time: Long): String {
        // Zero is treated as "no timestamp" and yields an empty string.
        if (time == 0L) return ""
        return formatTimeAgo(time)
    }

    fun formatDate(date: Date?): String {
        return DateFormat.format("yyyy-MM-dd", date).toString()
    }

    val millis: Long
        get() = System.currentTimeMillis()

    /**
     * Both arguments are in seconds and are compared by year, month and day in the default time
     * zone.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val calSrc = Calendar.getInstance()
        calSrc.time = Date(time1 * 1000)
        val calDest = Calendar.getInstance()
        calDest.time = Date(time2 * 1000)
        return calSrc[Calendar.YEAR] == calDest[Calendar.YEAR] &&
            calSrc[Calendar.MONTH] == calDest[Calendar.MONTH] &&
            calSrc[Calendar.DAY_OF_MONTH] == calDest[Calendar.DAY_OF_MONTH]
    }

    /**
     * Same comparison as isSameDay, but both arguments are in milliseconds.
     */
    fun isSameDayMillis(time1: Long, time2: Long): Boolean {
        val calSrc = Calendar.getInstance()
        calSrc.time = Date(time1)
        val calDest = Calendar.getInstance()
        calDest.time = Date(time2)
        return calSrc[Calendar.YEAR] == calDest[Calendar.YEAR] &&
            calSrc[Calendar.MONTH] == calDest[Calendar.MONTH] &&
            calSrc[Calendar.DAY_OF_MONTH] == calDest[Calendar.DAY_OF_MONTH]
    }

    fun isSameYear(time: Long): Boolean {
        val currCal = Calendar.getInstance()
        // The current year is read before the calendar is moved to the given time.
        val year = currCal[Calendar.YEAR]
        currCal.time = Date(time * 1000)
        return year == currCal[Calendar.YEAR]
    }

    fun isYesterday(time: Long): Boolean {
        val calendar = Calendar.getInstance()
        // Today's midnight is stepped back one day, and the given time is truncated to midnight
        // before the two are compared; for example, now at 10:00 and a time at 23:59 on the
        // previous day both reduce to the previous day's midnight, giving true.
        clearFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        calendar.add(Calendar.DATE, -1)
        val preTime = calendar.timeInMillis
        calendar.timeInMillis = time * 1000
        clearFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        val curTime = calendar.timeInMillis
        return preTime == curTime
    }

    fun parseDate(date: String): Date? {
        return try {
            // The pattern is yyyy-MM-dd read in Asia/Shanghai, so "2015-07-10" gives midnight
            // Shanghai time.
            dateFormatter.get()!!.parse(date)
        } catch (e: ParseException) {
            AppLog.errorAppThrowable("parseDate", e)
            // On a parse failure the error is logged and the current date is returned instead of
            // null.
            Date()
        }
    }

    fun formatTimestamp(timestamp: Long): String {
        return formatTimeOrBlank(timestamp)
    }
}
