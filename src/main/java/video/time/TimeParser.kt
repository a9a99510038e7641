/*
 * Finds minute:second time strings in text and checks them. The find methods match one to three
 * digits, a divider and two digits. The checks split on an ASCII or full-width colon, so a
 * comma-divided match fails both.
 */
package video.time

import java.util.regex.Pattern

object TimeParser {
    
    fun findTimeString(matchString: String): String? {
        // e.g. in "jump to 12:05 now" the first match, "12:05", is returned.
        val pattern = Pattern.compile("\\d{1,3}[:,：]\\d{2}")
        val matcher = pattern.matcher(matchString)
        val found = matcher.find()
        if (found) {
            return matcher.group()
        } else {
            return null
        }
    }

    fun containsTimeString(matchString: String): Boolean {
        val pattern = Pattern.compile("\\d{1,3}[:,：]\\d{2}")
        val matcher = pattern.matcher(matchString)
        return matcher.find()
    }

    fun isValidSeconds(timeString: String): Boolean {
        // Accepts either an ASCII or a full-width colon as divider
        val divider = if (timeString.contains(":")) {
            ':'
        } else if (timeString.contains("：")) {
            '：'
        } else {
            return false
        }

        val splits = timeString.split(divider)
        // The part after the divider is the seconds; e.g. "3:75" gives 75 and fails.
        val seconds = splits[1].toInt()
        return seconds in 0..59
    }

    fun isWithinDuration(timeString: String, videoDuration: Int): Boolean {
        // A zero duration rejects every string.
        if (videoDuration == 0) return false
        val divider = if (timeString.contains(":")) {
            ':'
        } else if (timeString.contains("：")) {
            '：'
        } else {
            return false
        }

        val splits = timeString.split(divider)
        // e.g. "2:30" gives 2 * 60 + 30 = 150 seconds, within any duration of 150 or more.
        val seconds = splits[0].toInt() * 60 + splits[1].toInt()
        return seconds <= videoDuration
    }

}
