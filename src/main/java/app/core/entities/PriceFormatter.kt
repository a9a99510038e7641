/*
 * Shortens a price string for display: text without a dot, or text that fails to parse, comes back
 * unchanged; otherwise it is rounded to two decimals and trailing zeros are dropped.
 */
package app.core.entities

import android.text.TextUtils

object PriceFormatter {
    fun formatPrice(price: String): String {
        if (TextUtils.isEmpty(price)) return ""
        if (!price.contains(".")) return price // 不是浮点数
        try {
            var format = String.format("%.2f", price.toDouble())
            if (!format.contains(".")) return format
            // "2.001" formats to "2.00", then becomes "2".
            while (format.endsWith("0")) {
                format = format.substring(0, format.length - 1)
            }
            if (format.endsWith(".")) {
                format = format.substring(0, format.length - 1)
            }
            return format
        } catch (e: NumberFormatException) {
        }
        return price
    }
}
