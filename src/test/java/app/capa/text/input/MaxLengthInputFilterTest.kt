package app.capa.text.input

import android.app.Application
import android.text.SpannedString
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaxLengthInputFilterTest {

    private fun insert(filter: MaxLengthInputFilter, old: String, typed: String): CharSequence? =
        filter.filter(typed, 0, typed.length, SpannedString(old), old.length, old.length)

    @Test
    fun aTitleKeepsWhatFitsItsWidthAndNeverEndsOnHalfAnEmoji() {
        val filter = MaxLengthInputFilter(6, "too long")
        // Latin letters count 1, Chinese 2: "ab" leaves room for two of the three characters.
        assertEquals("中文", insert(filter, "ab", "中文字").toString())
        assertEquals(null, insert(filter, "ab", "中"))
        // Only the emoji's first half would fit: it is dropped too.
        assertEquals("", insert(MaxLengthInputFilter(5, "too long"), "abc", "\uD83D\uDE00x").toString())
    }

    @Test
    fun anAccentedLetterPastTheLimitIsDropped() {
        // "é" is one wide by its char but two by its UTF-8 bytes: "abc" + "é" is over 4.
        assertEquals("", insert(MaxLengthInputFilter(4, "too long"), "abc", "é").toString())
    }

    @Test
    fun aSpecialStyleCountsHalfTheLimitAndTakesANewlineOnlyFirst() {
        val model = CapaVideoTextModel().apply { isVideoTitleType = true; styleId = 45 }
        val filter = MaxLengthInputFilter(8, "too long", textModel = model)
        // Spaces and newlines are stripped and not counted: 8 / 2 leaves room for two more.
        assertEquals("cd", insert(filter, "ab", "c d").toString())
        assertEquals("cd", insert(filter, "ab", "c d\ne").toString())
    }
}
