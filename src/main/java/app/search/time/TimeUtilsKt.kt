/*
 * Splits a millisecond duration into minutes within the hour and seconds within the minute, as
 * numbers or zero-padded strings; 125000 ms gives 2 ("02") and 5 ("05").
 */
package app.search.time

internal fun Long.minutesPart(): Long {
    return (this / 1000L / 60L) % 60L
}

internal fun Long.formatMinutes(): String {
    val minutes = (this / 1000L / 60L) % 60L
    if (minutes < 10) {
        return "0$minutes"
    }
    return minutes.toString()
}

internal fun Long.secondsPart(): Long {
    return (this / 1000L) % 60L
}

internal fun Long.formatSeconds(): String {
    val seconds = (this / 1000L) % 60L
    if (seconds < 10) {
        return "0$seconds"
    }
    return seconds.toString()
}
