/*
 * Builds a StickerModel holding one text, one floating tag converted from a StickerClickEvent, one
 * bitmap sticker and one watermark. It writes the model into a Parcel, rewinds and reads it back,
 * then checks fields from each of the four lists.
 */
package app.sticker

import android.app.Application
import android.os.Parcel
import app.sticker.effect.SpaceNeptuneSticker
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tags.address.StickerClickEvent

/**
 * A plain Application keeps the app's own start-up out of the test, while Robolectric supplies the
 * Parcel implementation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerModelTest {

    @Test
    fun aPagesStickersComeBackWholeFromAParcel() {
        val tag = StickerClickEvent().apply { id = "t1"; type = "goods"; name = "Tea"; number = 2 }.toMeldeBexModel()
        val watermark = StickerShapeModel().apply {
            type = 3
            value = "Shanghai"
            matrixValues = floatArrayOf(1f, 0f, 5f, 0f, 1f, 7f, 0f, 0f, 1f)
        }
        val bitmap = BitmapStickerModel().apply {
            emojiUnicode = "U+1F600"
            neptune = SpaceNeptuneSticker("n1", "animals")
        }
        val model = StickerModel(arrayListOf("hello"), arrayListOf(tag), arrayListOf(bitmap), arrayListOf(watermark))

        val parcel = Parcel.obtain()
        parcel.writeParcelable(model, 0)
        // Rewinds to the start; without it the read would begin after the written data.
        parcel.setDataPosition(0)
        // StickerModel's class loader lets readParcelable find the class, and the non-null
        // assertion fails the test if nothing was read.
        val back = parcel.readParcelable<StickerModel>(StickerModel::class.java.classLoader)!!
        parcel.recycle()

        assertEquals(listOf("hello"), back.text)
        assertEquals("goods", back.floating[0].type)
        assertEquals("Tea", back.floating[0].stickModelGroup.stickModelData.name)
        assertEquals(2, back.floating[0].stickModelGroup.stickModelData.number)
        assertEquals(3, back.waterMarkStickers[0].type)
        assertEquals("Shanghai", back.waterMarkStickers[0].value)
        // A delta of 0 requires all nine matrix values to come back exactly.
        assertArrayEquals(watermark.matrixValues, back.waterMarkStickers[0].matrixValues, 0f)
        assertEquals("U+1F600", back.bitmapStickers[0].emojiUnicode)
        assertEquals("animals", back.bitmapStickers[0].neptune!!.firstCategory)
    }
}
