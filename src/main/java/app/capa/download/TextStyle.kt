package app.capa.download

import android.graphics.PointF
import kotlin.math.roundToInt

/**
 * One video-title text style as the style routers build it (TitleTextStyleConfig.buildTextStyle):
 * sizes and input limits per title ("main_title", "sub_title"), colours, stroke, outline, shadow
 * and the line background. Sizes are in sp, widths and offsets in px.
 */
class TextStyle {

    @JvmField var styleId = 0
    var id: Int
        get() = styleId
        set(value) { styleId = value }
    /** The style type is its id; 14 and 15 are the discrete animated styles. */
    val styleType: Int get() = styleId

    /** Text size per title kind. */
    val textSizes = HashMap<String, Float>()
    /** Input limits per title kind; each style has a main title and a sub title. */
    val elements = hashMapOf(MAIN_TITLE to TextElement(), SUB_TITLE to TextElement())
    /** Extra values written after routing, such as the user's adjusted main title size. */
    val ext = HashMap<String, Float>()

    @JvmField var textColor = 0
    /** Second fill colour: the end of the text gradient. */
    @JvmField var secondaryTextColor = 0
    @JvmField var strokeColor = 0
    @JvmField var strokeGradientColor = 0
    @JvmField var strokeWidth = 0
    /** Outer stroke around the stroke. */
    @JvmField var outlineColor = 0
    @JvmField var outlineWidth = 0
    @JvmField var borderColor = 0
    @JvmField var highlightColor = 0
    @JvmField var glowColor = 0
    @JvmField var shadowColor = 0
    @JvmField var shadowRadius = 0f
    @JvmField var shadowSpread = 0f
    @JvmField var shadowType = 0
    /** Shadow dx, dy. */
    val shadowOffset = PointF()
    @JvmField var lineSpacing = 0f
    @JvmField var letterSpacing = 0f
    @JvmField var isBold = false
    var bold: Boolean
        get() = isBold
        @JvmName("assignBold") set(value) { isBold = value }
    @JvmField var isItalic = false
    /** The main title is drawn filled as well as stroked. */
    @JvmField var fillMain = false

    // The line background drawn by TextBackgroundRenderer.drawLineBackground.
    @JvmField var backgroundColor = 0
    @JvmField var backgroundAlpha = 1f
    @JvmField var cornerRadius = 0f
    @JvmField var horizontalPadding = 0f
    @JvmField var verticalOffset = 0f
    /** Share of the line height the background covers, from the bottom. */
    @JvmField var heightRatio = 1f
    @JvmField var hasLineBitmap = false

    fun textSizes() = textSizes
    fun fontSizes() = textSizes
    fun elements() = elements
    fun textElements() = elements
    fun shadowOffset() = shadowOffset

    fun setStyleId(id: Int) { styleId = id }
    fun setTextColor(color: Int) { textColor = color }
    fun setSecondaryTextColor(color: Int) { secondaryTextColor = color }
    fun setTextGradientColor(color: Int) { secondaryTextColor = color }
    fun setStrokeColor(color: Int) { strokeColor = color }
    fun setStrokeGradientColor(color: Int) { strokeGradientColor = color }
    fun setStrokeWidth(width: Int) { strokeWidth = width }
    fun setStrokeWidth(width: Float) { strokeWidth = width.roundToInt() }
    fun setOuterStrokeColor(color: Int) { outlineColor = color }
    fun setSecondaryStrokeColor(color: Int) { outlineColor = color }
    fun setEdgeColor(color: Int) { outlineColor = color }
    fun setOutlineWidth(width: Int) { outlineWidth = width }
    fun setHighlightColor(color: Int) { highlightColor = color }
    fun setShadowColor(color: Int) { shadowColor = color }
    fun setShadowRadius(radius: Float) { shadowRadius = radius }
    fun setShadowType(type: Int) { shadowType = type }
    fun setLineSpacing(spacing: Float) { lineSpacing = spacing }
    fun setLetterSpacing(spacing: Float) { letterSpacing = spacing }
    fun setBold(bold: Boolean) { isBold = bold }
    fun setFillMain(fill: Boolean) { fillMain = fill }
    fun setBackgroundColor(color: Int) { backgroundColor = color }
    fun setBackgroundAlpha(alpha: Float) { backgroundAlpha = alpha }
    fun setBackgroundRadius(radius: Float) { cornerRadius = radius }

    companion object {
        const val MAIN_TITLE = "main_title"
        const val SUB_TITLE = "sub_title"
    }
}

/**
 * Input limits of one title: maxLengths in display width (a wide char counts 2, 9999 for no
 * limit), maxLines, and the width after which the text breaks onto a new line (breakHint; 0
 * breaks at maxLengths / maxLines).
 */
class TextElement {

    var maxLengths = NO_LIMIT
    var maxLines = NO_LIMIT
    var breakHint = 0

    fun maxLines() = maxLines

    /** Display width of one line; with no line limit a line takes up to maxLengths. */
    fun lineWidth(): Int = when {
        breakHint > 0 -> breakHint
        maxLines >= NO_LIMIT -> maxLengths
        else -> maxOf(1, maxLengths / maxOf(1, maxLines))
    }

    fun setTextLimits(maxLengths: Int, maxLines: Int, breakHint: Int = 0) {
        this.maxLengths = maxLengths
        this.maxLines = maxLines
        this.breakHint = breakHint
    }

    fun setTextLimit(maxLengths: Int, maxLines: Int) = setTextLimits(maxLengths, maxLines)
    fun setLimits(maxLengths: Int, maxLines: Int, breakHint: Int) = setTextLimits(maxLengths, maxLines, breakHint)
    fun setSize(maxLengths: Int, maxLines: Int) = setTextLimits(maxLengths, maxLines)
    fun setLineLimit(maxLengths: Int, maxLines: Int) = setTextLimits(maxLengths, maxLines)
    fun alignAndBreak(maxLengths: Int, maxLines: Int, breakHint: Int = 0) = setTextLimits(maxLengths, maxLines, breakHint)

    companion object {
        const val NO_LIMIT = 9999
    }
}
