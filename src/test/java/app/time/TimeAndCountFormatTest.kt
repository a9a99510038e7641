/*
 * Saves the device locale and restores it after each test, since one test changes it.
 * formatTimestamp takes seconds, and the count helpers are extensions on Int and Long. They read
 * under a language saved through LocaleHelper or under the device locale.
 */
package app.time

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * How times and counts read: relative forms before dates, and counts in the language the app
 * speaks (the one saved in the settings) or the device's.
 */
@RunWith(RobolectricTestRunner::class)
class TimeAndCountFormatTest {

    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun timestampsReadRelativeThenAsDates() {
        // Seconds since the epoch, matching the division by 1000 on every millisecond value here.
        val now = System.currentTimeMillis() / 1000
        // Yesterday at 12:00 local time; the seconds are not cleared, and the expected text shows
        // none.
        val yesterdayNoon = Calendar.getInstance().apply {
            add(Calendar.DATE, -1)
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 0)
        }.timeInMillis / 1000
        val threeDaysAgo = now - 3 * 86400
        // Picks the expected pattern. Run on 2 January, three days back falls in the previous year
        // and needs the year.
        val sameYear = Calendar.getInstance()[Calendar.YEAR] ==
            Calendar.getInstance().apply { timeInMillis = threeDaysAgo * 1000 }[Calendar.YEAR]

        assertEquals("", TimeUtils.formatTimestamp(0))
        // A minute ago reads 刚刚, just now.
        assertEquals("刚刚", TimeUtils.formatTimestamp(now - 60))
        assertEquals("昨天 12:00", TimeUtils.formatTimestamp(yesterdayNoon))
        assertEquals(
            SimpleDateFormat(if (sameYear) "MM-dd" else "yyyy-MM-dd", Locale.getDefault()).format(Date(threeDaysAgo * 1000)),
            TimeUtils.formatTimestamp(threeDaysAgo)
        )
        // A date in an earlier year shows year, month and day.
        val july2015 = Calendar.getInstance().apply { set(2015, Calendar.JULY, 10, 8, 0) }.timeInMillis / 1000
        assertEquals("2015-07-10", TimeUtils.formatTimestamp(july2015))
    }

    @Test
    fun countsFollowTheLanguageTheAppSpeaks() {
        // Index 2 of the languages the settings offer is English, 0 simplified Chinese.
        LocaleHelper.saveLanguageIndex(2)
        // English: 1234 gives 1.2K, and 123456 gives 123K with no decimal.
        assertEquals(listOf("", "999", "1.2K", "123K"), listOf(0, 999, 1234, 123456).map { it.formatCount() })
        LocaleHelper.saveLanguageIndex(0)
        // Chinese groups by ten thousand: 12345 gives 1.2万 and 199999 gives 19万, so the digits are
        // cut rather than rounded up to 20万.
        assertEquals(listOf("-", "9999", "1.2万", "19万"), listOf(-1L, 9999L, 12345L, 199999L).map { it.formatCount("-") })
    }

    @Test
    fun localizedCountsFollowTheDevice() {
        Locale.setDefault(Locale.CHINESE)
        assertEquals(listOf("0", "9999", "1.2万", "19万"), listOf(0, 9999, 12345, 199999).map { it.formatCountLocalized("0") })
        Locale.setDefault(Locale.ENGLISH)
        // 199999 likewise gives 199K rather than 200K.
        assertEquals(listOf("999", "1.2K", "199K"), listOf(999, 1234, 199999).map { it.formatCountLocalized() })
    }
}
