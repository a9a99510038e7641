/*
 * Checks TitleTextStyleConfig.buildTextStyle across style ids: where the adjusted title size goes,
 * and which ids get a main title size.
 */
package app.capa.download

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TitleTextStyleConfigTest {

    @Test
    fun theUsersTitleSizeGoesToEveryStyleButTheDiscreteAnimatedOnes() {
        // Id 14 with an adjusted size of 30 keeps no main_title entry in ext, while its sub title
        // still caps at 20.
        val discrete = TitleTextStyleConfig.buildTextStyle(14, 1f, adjustTextSize = 30f)
        assertEquals(14, discrete.styleType)
        assertFalse(discrete.ext.containsKey("main_title"))
        assertEquals(20, discrete.elements["sub_title"]!!.maxLengths)

        // Id 61 takes the adjusted size 30 into ext and gives a main title line width of 28.
        val plain = TitleTextStyleConfig.buildTextStyle(61, 1f, adjustTextSize = 30f)
        assertEquals(61, plain.styleId)
        assertEquals(30f, plain.ext["main_title"])
        assertEquals(28, plain.elements["main_title"]!!.lineWidth())
    }

    @Test
    fun eachIdOfTheChainGetsItsOwnStyleAndSixtyTwoNone() {
        // (1..70) - 62 is the list of 69 ids without 62; the message names the id that fails.
        for (id in (1..70) - 62) {
            val style = TitleTextStyleConfig.buildTextStyle(id, 1f)
            assertEquals("style $id", true, style.textSizes.containsKey("main_title"))
        }
        // Id 62 is checked on its own: its main title element has no length limit.
        assertEquals(TextElement.NO_LIMIT, TitleTextStyleConfig.buildTextStyle(62, 1f).elements["main_title"]!!.maxLengths)
    }
}
