/*
 * Turns epoch-millisecond timestamps into Chinese display labels and second counts into mm:ss
 * text. formatTime and formatShortTime classify a timestamp against the current clock with the
 * local-calendar helpers isSameDay, isSameYear and isYesterday, then pick a pattern. formatTime
 * tries the relative labels in formatRelativeDay first. Each call builds its own Calendar and
 * formatter objects.
 */
package capa.core.timeformat

import android.annotation.SuppressLint
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatter {

    fun formatTime(time:Long):String{

        val now = System.currentTimeMillis()
        val diff = now - time

        // A non-null relative label wins, and the year check runs only when none matched.
        formatRelativeDay(time, now, diff)?.let { return it }

        return if (isSameYear(time)) {
            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(time))
        }

        else {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
        }
    }

    private fun formatRelativeDay(
        time: Long,
        now: Long,
        diff: Long
    ) = when {
        // Any timestamp under three minutes old gives "刚刚". A future timestamp also lands here,
        // because diff is then negative.
        diff < 3 * 60 * 1000 ->
            "刚刚"
        isSameDay(time, now) ->
            "今天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))

        isYesterday(time) ->
            "昨天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))

        else -> null
    }

    /**
     * 格式化时间
     * */
    fun formatShortTime(date: Long): String {
        val now = System.currentTimeMillis()
        // The year and day checks below use the local calendar.
        var simpleDateFormat: String
        // The same-year check runs first, so a December 31 timestamp viewed on January 1 gets the
        // full dated form rather than "昨天". formatTime shows "昨天" in that case.
        if (isSameYear(date)) {
            //同一年
            if (isSameDay(date, now)) {
                //同一天
                simpleDateFormat = DateFormat.format("k:mm", Date(date)).toString()

            } else if (isYesterday(date)) {
                //昨天
                simpleDateFormat = DateFormat.format("昨天 k:mm", Date(date)).toString()

            } else {
                simpleDateFormat = DateFormat.format("MM月dd日 k:mm", Date(date)).toString()
            }
        } else {
            //跨年
            simpleDateFormat = DateFormat.format("yyyy年MM月dd日 k:mm", Date(date)).toString()

        }

        return simpleDateFormat
    }

    /**
     * 格式化时间 00:00
     * */
    @SuppressLint("DefaultLocale")
    fun formatDuration(duration: Int): String {
        // Takes seconds and drops whole hours, so 3725 gives minute 125/60 = 2 and second 5, shown
        // as 02:05.
        val minute = duration % 3600 / 60
        val second = duration % 60
        return "%1$02d:%2$02d".format(minute, second)
    }

    /**
     * 是否为同一天
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val calendar1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val calendar2 = Calendar.getInstance().apply { timeInMillis = time2 }

        val year1 = calendar1[Calendar.YEAR]
        val year2 = calendar2[Calendar.YEAR]
        val month1 = calendar1[Calendar.MONTH]
        val month2 = calendar2[Calendar.MONTH]

        val day1 = calendar1[Calendar.DATE]
        val day2 = calendar2[Calendar.DATE]

        // Year, month and day-of-month must all match in the default time zone.
        return year1 == year2 && month1 == month2 && day1 == day2
    }

    fun isSameYear(time: Long): Boolean {
        val curCalendar: Calendar = Calendar.getInstance()
        val curYear: Int = curCalendar.get(Calendar.YEAR)

        // This reuses the calendar after the current year has been read, so the order of the two
        // reads matters.
        curCalendar.time = Date(time)
        val targetYear: Int = curCalendar.get(Calendar.YEAR)

        return curYear == targetYear
    }

    fun isYesterday(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        clearFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        // Steps back one day from today's midnight, and Calendar rolls over month and year
        // boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val yesterdayStart = calendar.timeInMillis


        calendar.timeInMillis = timestamp
        // Truncating both values to midnight makes any moment of yesterday compare equal to
        // yesterdayStart.
        clearFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        val timestampDayStart = calendar.timeInMillis



        return yesterdayStart == timestampDayStart
    }


    private fun clearFields(calendar: Calendar, vararg fields: Int) {
        fields.forEach {
            calendar[it] = 0
        }
    }
}
