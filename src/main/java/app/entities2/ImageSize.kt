/*
 * Width-to-height ratio of a Size, or -1 when height is zero.
 */
package app.entities2

fun Size.getWHRation(): Float {
    return if (height != 0)  width.toFloat() / height else -1F
}

@JvmName("getWHRationOf")
fun getWHRation(size: Size): Float = size.getWHRation()
