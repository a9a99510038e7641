/*
 * Turns a count into a short display string, switching to 万 units above 9999.
 */
package app.keyboard2

import kotlin.jvm.JvmStatic

object CountFormatter {
    @JvmStatic
    fun formatCount(count: Int): String {
        // Rounding and truncation differ by branch: 99999 rounds to 10.0万, while 129999 truncates
        // to 12万.
        return when {
            // 化为纯数字 比如: 1，2，3，4 ...
            count <= 9999 -> String.format("%d", count)
            // 化为浮点型 比如: 1.1万，1.2万，1.3万 ...
            count <= 99999 -> String.format("%.1f万", count / 10000.0)
            // 化为整形 比如: 10万，11万，12万 ...
            else -> String.format("%d万", count / 10000)
        }
    }
}
