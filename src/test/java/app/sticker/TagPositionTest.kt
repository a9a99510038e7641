/*
 * Stores a tag's click point, relative position and pixel size as strings on a FloatingStickModel.
 * It builds a plain-mode bundle from a model holding only that tag, then parses the points back
 * from the bundle's item and from a copy of the tag.
 */
package app.sticker

import android.app.Application
import app.capa.sticker.data.StickerBundleBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagPositionTest {

    @Test
    fun aTagsPointAndAnchorReachTheBundleAndReadBackAtTheSameFractions() {
        // As TagStickerView stores them: fractions of the page's size, kept as text.
        val floating = FloatingStickModel()
        floating.stickModelGroup.addStickModelData(StickModelData())
        // 270 / 1080 is 0.25, the x that the assertions below expect.
        floating.clickPoint = ClickPoint(270f / 1080f, 0.5f).toString()
        floating.relativePosition = RelativePosition(0.75f, 0.125f).toString()
        floating.pixelSize = PixelSize(300, 120).toString()

        // single() fails unless the bundle has exactly one sticker item, and the non-null
        // assertion fails on a null bundle.
        val item = StickerBundleBuilder.buildBundle(StickerModel(arrayListOf(floating)), StickerBundleBuilder.MODE_PLAIN)!!
            .stickerItems.single()
        // As FloatPageTouchHelper reads them back to place the tag again.
        assertEquals(ClickPoint(0.25f, 0.5f), ClickPoint.parse(item.unitCenter))
        assertEquals(RelativePosition(0.75f, 0.125f), RelativePosition.parse(item.anchorCenter))
        assertEquals(PixelSize(300, 120).toString(), item.containerSize)
        assertEquals(ClickPoint(0.25f, 0.5f), ClickPoint.parse(floating.copy().clickPoint))
    }
}
