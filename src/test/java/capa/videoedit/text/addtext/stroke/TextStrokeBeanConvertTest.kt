/*
 * Checks TextStrokeBeanV2.convert. The text color and shadow fields are copied across, and from
 * the stroke list only the first item's width and color are used. A bean with no strokes converts
 * to a stroke width of 0 and an empty stroke color.
 */
package capa.videoedit.text.addtext.stroke

import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBeanV2
import org.junit.Assert.assertEquals
import org.junit.Test

class TextStrokeBeanConvertTest {

    @Test
    fun onlyTheFirstStrokeIsKeptAndNoStrokeKeepsTheDefaults() {
        val v2 = TextStrokeBeanV2(textColor = "#FFFFFF", shadowX = 1.5f, shadowColor = "#000000", shadowInnerOffsetY = 2f,
                strokeList = listOf(TextStrokeBeanV2.StrokeItem(3f, "#FF2442"), TextStrokeBeanV2.StrokeItem(6f, "#0034EB")))
        val bean = v2.convert()
        assertEquals("#FFFFFF", bean.textColor)
        assertEquals(1.5f, bean.shadowX, 0f)
        assertEquals("#000000", bean.shadowColor)
        assertEquals(2f, bean.shadowInnerOffsetY, 0f)
        // 3f and #FF2442 come from the first StrokeItem; the second item, width 6f, is dropped.
        assertEquals(3f, bean.strokeWidth, 0f)
        assertEquals("#FF2442", bean.strokeColor)

        val plain = TextStrokeBeanV2(textColor = "#FFFFFF").convert()
        assertEquals(0f, plain.strokeWidth, 0f)
        assertEquals("", plain.strokeColor)
    }
}
