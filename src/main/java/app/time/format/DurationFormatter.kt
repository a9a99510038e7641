/*
 * Formats a count of seconds as zero-padded minutes and seconds, for example 125 gives "02:05".
 */
package app.time.format

object DurationFormatter {
    fun formatMinutesSeconds(remain: Int): String {
        val minutes = remain / 60
        val seconds = remain % 60
        return (if (minutes < 10) "0" else "") + minutes + ":" +
            (if (seconds < 10) "0" else "") + seconds
    }
}
