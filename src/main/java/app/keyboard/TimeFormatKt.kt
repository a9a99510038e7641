package app.keyboard

// Return the minutes part as a long
fun extractMinutes(milliseconds: Long): Long {
    // Keeps only the minute within the hour: 3,723,000 ms gives 2.
    return (milliseconds / 1000 / 60) % 60
}

// Return the minutes part of a duration in seconds as a String with leading zero
fun formatMinutes(seconds: Long): String {
    // Takes seconds, not milliseconds like extractMinutes; 3723 gives "02". Negative input gives
    // no zero padding.
    val minutes = (seconds / 60) % 60
    return if (minutes < 10) {
        "0$minutes"
    } else {
        minutes.toString()
    }
}

// Return the seconds part of the time as a long
fun extractSeconds(milliseconds: Long): Long {
    // Seconds within the minute: 3,723,000 ms gives 3.
    return (milliseconds / 1000) % 60
}

// Return the seconds part of a duration in seconds as a String with leading zero
fun formatSeconds(seconds: Long): String {
    // Input is seconds; 3723 gives "03".
    val secondsPart = seconds % 60
    return if (secondsPart < 10) {
        "0$secondsPart"
    } else {
        secondsPart.toString()
    }
}
