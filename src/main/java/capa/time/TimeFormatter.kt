/*
 * Turns milliseconds into seconds text with one decimal, e.g. 1250 gives 1 + round(2.5)/10 =
 * "1.3".
 */
package capa.time

object TimeFormatter {
    fun formatSeconds(time: Int): String {
        val second = time / 1000
        val division = time % 1000 / 100.0
        val divisionSecond = Math.round(division).toInt() / 10f
        val text: String = (second + divisionSecond).toString()
        return text
    }
}
