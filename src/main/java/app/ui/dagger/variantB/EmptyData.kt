package app.ui.dagger.variantB

/**
 * The single row of a list with nothing to show: an image and a text, with an optional image
 * tint, text colour resource, top margin and image size in pixels (0 keeps the layout's own).
 */
data class EmptyData(
    val imageRes: Int,
    val desc: String,
    val descColor: Int = 0,
    val imageTint: Int = 0,
    val topMargin: Int = 0,
    val imageSize: Int = 0
)
