/*
 * Turns a past timestamp into a short English phrase, or into a formatted date and time once it is
 * more than two days old.
 */
package app.calnerio.time

import android.content.Context
import android.text.format.DateUtils

object RelativeTimeFormatter {
  private const val MINUTE_MS: Long = 60 * 1000
  private const val HOUR_MS: Long = 60 * 60 * 1000
  private const val DAY_MS: Long = 24 * 60 * 60 * 1000

  fun relativeTime(context: Context, timestampMillis: Long): String {
    val diff = System.currentTimeMillis() - timestampMillis
    // Branches are tried in order, so a shared boundary goes to the earlier one: exactly 60000 ms
    // gives "just now". A difference of 150000 ms gives "2 minutes ago", and 5700000 ms gives "1
    // hours ago". Negative differences, which come from future timestamps, fall through to the
    // formatted date.
    return when {
      (0 <= diff) and (diff <= MINUTE_MS) -> "just now"
      (MINUTE_MS <= diff) and (diff <= 2 * MINUTE_MS) -> "a minute ago"
      (2 * MINUTE_MS <= diff) and (diff <= 50 * MINUTE_MS) -> "${diff / MINUTE_MS} minutes ago"
      (50 * MINUTE_MS <= diff) and (diff <= 90 * MINUTE_MS) -> "an hour ago"
      (90 * MINUTE_MS <= diff) and (diff <= 24 * HOUR_MS) -> "${diff / HOUR_MS} hours ago"
      (24 * HOUR_MS <= diff) and (diff <= 2 * DAY_MS) -> "yesterday"
      else -> DateUtils.formatDateTime(
              context, timestampMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
    }
  }
}
