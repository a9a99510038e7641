/*
 * Turns a positive count into a short label, using a ten-thousand unit in a Chinese default locale
 * and K otherwise; zero or negative counts return defaultValue.
 */
package app.notedetail.videoengage

import android.text.TextUtils
import java.util.Locale

fun formatCount(count: Long, defaultValue: String = ""): String {
    var result = defaultValue
    val locale = Locale.getDefault()
    if (TextUtils.equals(Locale.CHINESE.language, locale.language)) {
        if (count > 0) {
            result = if (count <= 9999) {
                String.format("%d", count)
            } else if (count <= 99999) {
                String.format("%.1f万", count / 10000.0)
            } else {
                String.format("%d万", count / 10000)
            }
        }
    } else {
        if (count > 0) {
            result = if (count <= 999) {
                String.format("%d", count)
            } else if (count <= 99999) {
                String.format("%.1fK", count / 1000.0)
            } else {
                String.format("%dK", count / 1000)
            }
        }
    }
    return result
}
