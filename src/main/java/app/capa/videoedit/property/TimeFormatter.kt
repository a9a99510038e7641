/*
 * Turns milliseconds into seconds rounded to one decimal, so 1250 becomes 1.3.
 */
package app.capa.videoedit.property

import kotlin.math.roundToInt

/**
 * 把毫秒转换为秒，保留一位小数
 */
object TimeFormatter {

    fun toSeconds(time: Long): Float = ((time % 1000) / 100.0).roundToInt() / 10.0f + (time / 1000).toInt()
}
