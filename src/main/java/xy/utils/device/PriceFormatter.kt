/*
 * Trims a decimal price string to at most two decimals with no trailing zeros, e.g. "12.500" gives
 * "12.5"; strings without a dot return unchanged.
 */
package xy.utils.device

import android.text.TextUtils

object PriceFormatter {
    fun formatPrice(price: String): String {
        var price = price
        if (TextUtils.isEmpty(price)) {
            return ""
        }
        if (!price.contains(".")) {
            return price
        }
        try {
            val value = price.toDouble()
            // Formats with the default locale; a comma-separator locale yields no dot, so the
            // check below returns early.
            price = String.format("%.2f", value)
            if (!price.contains(".")) {
                return price
            }
            // The dot stops this loop, so "10.00" becomes "10." and then "10", never "1".
            while (price.endsWith("0")) {
                price = price.substring(0, price.length - 1)
            }
            if (price.endsWith(".")) {
                price = price.substring(0, price.length - 1)
            }
            return price
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return price
    }
}
