package app.capa.download

import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel

/**
 * Sizes and input rules of text pasters: the canvas size the text bitmaps are drawn at (set when a
 * video note is posted) and each title's input limits from its style.
 */
object PasterSizeProvider {

    private var canvasSize: Pair<Int, Int>? = null

    fun setCanvasSize(size: Pair<Int, Int>) {
        canvasSize = size
    }

    fun isSpecialStyle(model: CapaVideoTextModel?): Boolean = TextBackgroundRenderer.isSpecialStyle(model)

    object TextStyleIdHelper {

        /** Width and height of the text bitmaps: the canvas size, null before one is set. */
        fun getTextBitmapSize(): Pair<Int, Int>? = canvasSize

        /**
         * The limits of the model's style for the given title kind; no limit for a kind the style
         * lacks, nor without a model.
         */
        fun getInputRule(model: CapaVideoTextModel?, titleKind: String): TextElement =
            TitleTextStyleConfig.buildTextStyle(model?.styleId ?: -1, 1f).elements[titleKind] ?: TextElement()
    }
}
