package app.notedetail.di

/**
 * 时长格式化工具函数（毫秒 → mm:ss）
 */

/**
 * 获取分钟部分（用于格式化）
 *
 * @param duration 时长（毫秒）
 * @return 分钟数
 */
fun getMinutesPart(duration: Long): Long {
    val totalSeconds = duration / 1000
    // Hours are dropped by % 60. For example, 3,725,000 ms is 3725 s, which is 62 min, and 62 % 60
    // gives 2, shown as "02".
    return totalSeconds / 60 % 60
}

/**
 * 格式化分钟部分（带零填充）
 * 
 * @param duration 时长（毫秒）
 * @return 格式化后的分钟数（如 "01" 或 "12"）
 */
fun formatMinutes(duration: Long): String {
    val minutes = getMinutesPart(duration)
    return if (minutes < 10) "0$minutes" else minutes.toString()
}

/**
 * 获取秒部分（用于格式化）
 *
 * @param duration 时长（毫秒）
 * @return 秒数
 */
fun getSecondsPart(duration: Long): Long {
    // Whole seconds within the current minute. For example, 3,725,000 ms gives 3725 % 60 = 5,
    // shown as "05".
    return duration / 1000 % 60
}

/**
 * 格式化秒部分（带零填充）
 * 
 * @param duration 时长（毫秒）
 * @return 格式化后的秒数（如 "05" 或 "23"）
 */
fun formatSeconds(duration: Long): String {
    val seconds = getSecondsPart(duration)
    return if (seconds < 10) "0$seconds" else seconds.toString()
}
