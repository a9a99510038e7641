/*
 * Parses numbers from strings, falling back to a default on empty or unparsable input, and strips
 * trailing zeros from decimal text.
 */
package xy.utils.ext

import android.text.TextUtils

fun String.toFloat(defaultValue: Float): Float {
    if (TextUtils.isEmpty(this)) {
        return defaultValue
    }
    try {
        return this.toFloat()
    } catch (e: Exception) {
        return defaultValue
    }

}

fun String.toIntWithDefault(defaultValue: Int): Int {
    if (TextUtils.isEmpty(this)) {
        return defaultValue
    }
    try {
        return this.toInt()
    } catch (e: Exception) {
        return defaultValue
    }
}

fun String.trimZeroAndPoint(): String {
    // Text without a dot is returned unchanged, so "100" keeps its zeros.
    if (!this.contains('.')) {
        return this
    }
    var current = this
    while (current.endsWith('0')) {
        current = current.subSequence(0, current.length - 1).toString()
    }
    // For example, "12.500" becomes "12.5", while "3.000" also drops its dot and becomes "3".
    if (current.endsWith('.')) {
        current = current.subSequence(0, current.length - 1).toString()
    }
    return current
}
