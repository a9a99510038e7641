/*
 * event() fills every field of a StickerClickEvent, including its popzi image tag. One test turns
 * it into the sticker model and back and compares string forms. The other clones a TagPasterModel
 * holding that model and edits the copy, showing that the source's tag bean is untouched.
 */
package app.sticker

import android.app.Application
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tags.address.StickerClickEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagPasterModelTest {

    private fun event() = StickerClickEvent().apply {
        id = "goods-1"
        type = "goods"
        name = "Tea"
        subtitle = "green"
        link = "link://goods/1"
        image = "http://img/1.png"
        exchange = "CNY"
        number = 3
        popzi = ImageTag("http://tag/1.png", ImageRatioBean(30f, 120f), 14, SketchArea(10f, 100f), 15, Logger(4f, 6f))
    }

    @Test
    fun clickEventRoundTripsThroughTheStickerModel() {
        val sent = event()
        val back = StickerClickEvent.fromMeldeBexModel(sent.toMeldeBexModel())

        // Compares toString output, so each field that toString prints has to survive the round
        // trip.
        assertEquals(sent.toString(), back.toString())
    }

    @Test
    fun cloneCopiesTheTagBeanSoEditingTheCopyLeavesTheSource() {
        val source = TagPasterModel().apply {
            tagBean = event().toMeldeBexModel()
            pasterPosition = Rect(1, 2, 3, 4)
        }

        // clone returns a plain object, hence the cast.
        val copy = source.clone() as TagPasterModel
        copy.tagBean!!.stickModelGroup.stickModelData.name = "Coffee"
        copy.tagBean!!.type = "audio"

        assertNotSame(source.tagBean, copy.tagBean)
        assertEquals("Tea", source.tagBean!!.stickModelGroup.stickModelData.name)
        assertEquals("goods", source.tagBean!!.type)
        assertEquals("http://tag/1.png", copy.tagBean!!.popupInfo.image_url)
        // The source never set pasterViewId, and the copy reports -1.
        assertEquals(-1, copy.pasterViewId)
    }
}
