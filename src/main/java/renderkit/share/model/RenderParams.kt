package renderkit.share.model

/** Beauty for the engine: each item's engine id and strength (0 to 1); enabled is the beauty switch. */
class BeautyParam(val enabled: Boolean, val items: Map<String, Item>) {
    class Item(val id: Int, val strength: Float)
}

/** Makeup for the engine: each item's resource id, file and strength. */
class MakeUpParam(val items: Map<String, Item>) {
    class Item(val id: Int, val path: String, val strength: Float)
}

sealed class FilterParam {
    class Lut(val path: String, val type: FilterType, val strength: Float) : FilterParam()
    object None : FilterParam()
}

enum class FilterType { FILTER_TYPE_XHS, FILTER_TYPE_OTHER }

sealed class PropsParam {
    class Item(val path: String, val strength: Float) : PropsParam()
    object None : PropsParam()
}

/** The canvas around the picture: placement (-1..1), scale, angle, background colour and output size. */
class CanvasParam(
    val centerX: Float, val centerY: Float, val scaleX: Float, val scaleY: Float, val angle: Float,
    val colorValue: Int, val outputWidth: Int, val outputHeight: Int
) {
    val isEmpty: Boolean
        get() = outputWidth <= 0 || outputHeight <= 0
}

sealed class TransformParam {
    class Crop(
        val centerX: Float, val centerY: Float, val scaleX: Float, val scaleY: Float, val angle: Float,
        val outputWidth: Int, val outputHeight: Int
    ) : TransformParam()

    class Size(val width: Int, val height: Int) : TransformParam()
}

/** The engine's output size. */
class CropModeSwitchMap(val width: Int, val height: Int)

/** A prop's states as the engine reports them (its four flags, in the engine's order). */
class CapaToast(val first: Boolean, val second: Boolean, val third: Boolean, val fourth: Boolean)
