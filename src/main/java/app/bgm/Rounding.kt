package app.bgm

import kotlin.math.pow
import kotlin.math.round

/**
 * 将数值舍入到指定的小数位数
 *
 * @param digits 保留的小数位数，默认为4位
 * @return 舍入后的Float值
 */
private fun Float.roundToDigits(digits: Int = 4): Float {
    val factor = 10f.pow(digits)
    // With digits 4, 1.23456 becomes 12345.6, rounds to 12346, and ends as 1.2346.
    return round(this * factor) / factor
}
