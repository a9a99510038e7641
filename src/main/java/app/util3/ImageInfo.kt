package app.util3

import android.graphics.Rect

/**
 * What an image view loads and how it lays it out: the address, a size it applies when both sides
 * are given, the clip shape with its corner radius and border, a placeholder drawable and margins.
 */
class ImageInfo(
    val url: String,
    val width: Int = 0,
    val height: Int = 0,
    val shapeType: ImageShape = ImageShape.DEFAULT,
    val roundedWidth: Int = 0,
    val placeholder: Int = 0,
    val margin: Rect? = null,
    val borderColor: Int = 0,
    val borderWidth: Float = 0f
) {

    val shape: ImageShape
        get() = shapeType

    val cornerRadius: Float
        get() = roundedWidth.toFloat()

    val applySize: Boolean
        get() = width > 0 && height > 0
}
