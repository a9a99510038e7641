/*
 * Converts between pixels and density-independent pixels using the system display density, with
 * results truncated toward zero. For example, 5 px at density 2.0 gives 2 dp.
 */
package app.ui.layout

import android.content.res.Resources

fun pxToDp(px: Double): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (px / scale).toInt()
}

fun pxToDp(px: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (px / scale).toInt()
}

fun dpToPx(dp: Double): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (dp * scale).toInt()
}

fun dpToPx(dp: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (dp * scale).toInt()
}
