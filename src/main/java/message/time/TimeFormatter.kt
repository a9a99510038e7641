/*
 * Turns a millisecond timestamp into a display string chosen by how far it lies from now, in
 * either a chat form or a message-list form. formatTimestamp is the entry point, and formatTime
 * tests today, yesterday, same week and same year in that order, taking the first match.
 * isSameYearAsYesterday moves the current calendar back a day, so it must stay after the checks
 * that read that calendar.
 */
package message.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间格式化工具
 */
object TimeFormatter {

    // 场景常量
    const val SCENE_CHAT = 1  // 聊天记录
    /**
     * Any scene value other than SCENE_MSG is handled like SCENE_CHAT, which drops the HH:mm part
     * from every branch except today.
     */
    const val SCENE_MSG = 2   // 消息列表

    /**
     * 消息时间格式化（支持聊天记录和消息列表两种场景）
     * @param time 时间戳（毫秒）
     * @param scene 场景类型：SCENE_CHAT（聊天场景）或 SCENE_MSG（消息列表）
     */
    private fun formatTime(time: Long, scene: Int = SCENE_MSG): String {
        val currentTime = System.currentTimeMillis()
        val messageCalendar = Calendar.getInstance().apply {
            timeInMillis = time
        }
        val currentCalendar = Calendar.getInstance().apply {
            timeInMillis = currentTime
        }

        // The first matching branch wins, so the same-week and later branches only see timestamps
        // that are neither today nor yesterday.
        return when {
            // 今天
            isSameDay(messageCalendar, currentCalendar) -> {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
            }

            // 昨天
            isYesterdayTimestamp(time) -> {
                val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

                if (scene == SCENE_MSG) {
                    "昨天 ${dateFormat.format(Date(time))}"
                } else {
                    "昨天"
                }
            }

            // 同一周（同年同月同一 WEEK_OF_MONTH）
            isSameWeek(messageCalendar, currentCalendar) -> {
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val result = timeFormat.format(Date(time))
                val weekDayCalendar = Calendar.getInstance().apply {
                    this.time = Date(time)
                }
                val weekDay = when (weekDayCalendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> "星期日"
                    Calendar.MONDAY -> "星期一"
                    Calendar.TUESDAY -> "星期二"
                    Calendar.WEDNESDAY -> "星期三"
                    Calendar.THURSDAY -> "星期四"
                    Calendar.FRIDAY -> "星期五"
                    Calendar.SATURDAY -> "星期六"
                    else -> ""
                }

                // Example: a Monday message at 09:05 gives "星期一 09:05" for SCENE_MSG and just
                // "星期一" for the chat scene.
                if (scene == SCENE_MSG) {
                    "$weekDay $result"
                } else {
                    weekDay
                }
            }

            // 同一年
            isSameYearAsYesterday(messageCalendar, currentCalendar) -> {
                // Example: with now at 2025-01-01 00:30, the current calendar has become
                // 2024-12-31, so a message from 2024-12-20 14:00 gives "12-20 14:00" with no year.
                val format = if (scene == SCENE_MSG) "MM-dd HH:mm" else "MM-dd"
                SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
            }

            // 不同年
            else -> {
                val format = if (scene == SCENE_MSG) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd"
                SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
            }
        }
    }

    // 是否与昨天同一年（会将 currentCalendar 回退一天）
    @JvmStatic
    private fun isSameYearAsYesterday(messageCalendar: Calendar, currentCalendar: Calendar): Boolean {
        // This changes the caller's calendar in place. formatTime reads currentCalendar only in
        // earlier branches, so the shift alters none of those comparisons, but any later use would
        // see yesterday.
        currentCalendar.add(Calendar.DAY_OF_MONTH, -1)
        return messageCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
    }

    // 验证时间戳是否是昨天（kk:mm:ss置零后对比）
    fun isYesterdayTimestamp(timestamp: Long): Boolean {
        val yesterdayZero = Calendar.getInstance()
        // The fields are zeroed before stepping back a day, which gives local midnight at the
        // start of yesterday. The message time is zeroed the same way, so the two values match
        // only for the same calendar day.
        clearTimeFields(yesterdayZero, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        yesterdayZero.add(Calendar.DAY_OF_MONTH, -1)

        val yesterdayTimestamp = yesterdayZero.timeInMillis
        val messageZero = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        clearTimeFields(messageZero, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        return yesterdayTimestamp == messageZero.timeInMillis
    }

    // 辅助方法：将指定字段置零
    private fun clearTimeFields(calendar: Calendar, vararg fields: Int) {
        // Each listed field is set to 0 in turn, and the Calendar recomputes its time when it is
        // next read.
        fields.forEach { field ->
            calendar.set(field, 0)
        }
    }

    // 是否是同一天
    fun isSameDay(c1: Calendar, c2: Calendar): Boolean {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
    }

    // 是否是同一周
    fun isSameWeek(c1: Calendar, c2: Calendar): Boolean {
        // WEEK_OF_MONTH counts from the locale's first day of the week, and the month must match
        // as well, so days in one week but in different months do not count as the same week.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                c1.get(Calendar.WEEK_OF_MONTH) == c2.get(Calendar.WEEK_OF_MONTH)
    }

    /**
     * 对外暴露的格式化方法（时间戳为 0 时返回空字符串，默认用消息列表场景）
     */
    fun formatTimestamp(timestamp: Long, scene: Int = SCENE_MSG): String {
        if (timestamp == 0L) return ""
        return formatTime(timestamp, scene)
    }
}
