/*
 * Rounds floats to a fixed number of decimals by formatting them with DecimalFormat and parsing
 * the resulting text back into a number.
 */
package app.capa.commons2

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object CropViewEvent {

    fun floorToFourDecimals(number: Float): Float {
        try {
            val decimalFormat = DecimalFormat("0.####")
            val decimalFormatSymbols = DecimalFormatSymbols()
            // Force '.' so the result parses regardless of the default locale
            decimalFormatSymbols.decimalSeparator = '.'
            decimalFormat.decimalFormatSymbols = decimalFormatSymbols
            // FLOOR rounds toward negative infinity, so 1.23459 gives 1.2345 but -1.23451 gives
            // -1.2346.
            decimalFormat.roundingMode = RoundingMode.FLOOR
            return decimalFormat.format(number).toFloat()
        } catch (e: NumberFormatException) {
            // If the formatted text cannot be parsed, the input is returned unchanged.
            return number
        }
    }

    fun roundToTwoDecimals(number: Float): Double {
        try {
            val decimalFormat = DecimalFormat("0.##")
            val decimalFormatSymbols = DecimalFormatSymbols()
            decimalFormatSymbols.decimalSeparator = '.'
            decimalFormat.decimalFormatSymbols = decimalFormatSymbols
            // HALF_UP rounds ties away from zero, e.g. 1.125 becomes 1.13.
            decimalFormat.roundingMode = RoundingMode.HALF_UP
            return decimalFormat.format(number).toDouble()
        } catch (e: NumberFormatException) {
            // Unlike floorToFourDecimals, a parse failure here returns 0.0 instead of the input.
            return 0.00
        }
    }
}
