package app.style.preset

import android.app.Application
import app.capa.download.TextElement
import app.capa.download.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChainedStyleRouterTest {

    private fun route(styleId: Int): TextStyle {
        val chain = ChainedStyleRouter().addRouter(DualTitleStyleRouter()).addRouter(TitleStyle34Provider())
            .addRouter(Style51Factory()).addRouter(Style52Preset())
        return chain.route(chain, styleId, 1f)
    }

    @Test
    fun theRouterOfTheIdBuildsTheStyleWithTheLimitsOfEachTitle() {
        val dual = route(15)
        assertEquals(15, dual.styleId)
        assertEquals(46f, dual.textSizes["main_title"])
        assertEquals(12, dual.elements["main_title"]!!.maxLengths)
        assertEquals(20, dual.elements["sub_title"]!!.maxLengths)
        assertEquals(1, dual.elements["sub_title"]!!.maxLines())
        // an id that no router knows runs through the chain to the empty style, whose titles have no limit
        val none = route(99)
        assertEquals(0, none.styleId)
        assertEquals(TextElement.NO_LIMIT, none.elements["main_title"]!!.maxLengths)
    }

    @Test
    fun aLineBreaksAtItsBreakWidthElseAtTheLengthItsLinesShare() {
        // 40 over 2 lines
        assertEquals(20, route(34).elements["main_title"]!!.lineWidth())
        // no length or line limit, a break every 20
        assertEquals(20, route(52).elements["main_title"]!!.lineWidth())
        // no limit and no break width: a line takes the whole length
        assertEquals(TextElement.NO_LIMIT, route(51).elements["main_title"]!!.lineWidth())
    }
}
