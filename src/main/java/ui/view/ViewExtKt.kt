/*
 * View extensions that report a View's position within its window and snapshot its drawing into a
 * bitmap.
 */
package ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.view.View

fun View.absoluteCords(): Point {
    val intArray = IntArray(2)
    getLocationInWindow(intArray)
    val (x, y) = intArray

    return Point(x, y)
}

/**
 * A zero width or height, as before layout, makes createBitmap throw.
 */
fun View.bitmap(): Bitmap {
    // 创建一个和View同样大小的位图对象
    val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    // 创建一个绘图画布，将位图对象放在画布上
    val canvas = Canvas(returnedBitmap)

    // 通过View的draw()方法，将View的内容绘制到画布上
    draw(canvas)

    // 返回绘制后的位图对象
    return returnedBitmap
}
