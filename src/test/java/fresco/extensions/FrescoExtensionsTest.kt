/*
 * Checks the drawee view extensions against a fresh SimpleDraweeView per test. The
 * rounded-rectangle loader sets radius and border on the hierarchy's rounding params, and a
 * transparent border gets width 0. The user-image loader rounds as a circle with a placeholder.
 * loadImage with two blank URLs sets no controller, while a blank first URL with a usable second
 * one does.
 */
package fresco.extensions

import android.app.Application
import android.graphics.Color
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrescoExtensionsTest {

    private lateinit var view: SimpleDraweeView

    @Before
    fun setUp() {
        // Both initialisations run before the view is created, since a SimpleDraweeView needs
        // Fresco initialised.
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        Fresco.initialize(RuntimeEnvironment.getApplication())
        view = SimpleDraweeView(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aBorderIsDrawnOnlyWhenItShows() {
        view.loadImageRoundRectWithBorder("http://127.0.0.1/a.jpg", 100, 100, radius = 8f, borderColor = Color.RED, borderWidth = 2f)
        val params = view.hierarchy.roundingParams!!
        assertEquals(2f, params.borderWidth)
        assertEquals(Color.RED, params.borderColor)
        // cornersRadii holds eight values, two per corner, so index 0 is the top-left corner's x
        // radius.
        assertEquals(8f, params.cornersRadii!![0])
        assertNotNull(view.controller)

        // Width and height are left out here. With a transparent colour the border width is stored
        // as 0 even though 2 was passed.
        view.loadImageRoundRectWithBorder("http://127.0.0.1/a.jpg", radius = 8f, borderColor = Color.TRANSPARENT, borderWidth = 2f)
        assertEquals(0f, view.hierarchy.roundingParams!!.borderWidth)
    }

    @Test
    fun avatarsAreCirclesAndTwoBlankUrlsLoadNothing() {
        view.loadUserImage("http://127.0.0.1/avatar.jpg")
        assertTrue(view.hierarchy.roundingParams!!.roundAsCircle)
        assertTrue(view.hierarchy.hasPlaceholderImage())

        val blank = SimpleDraweeView(RuntimeEnvironment.getApplication())
        blank.loadImage(firstUrl = "", secondUrl = "")
        assertNull(blank.controller)
        blank.loadImage(firstUrl = "", secondUrl = "http://127.0.0.1/b.jpg")
        assertNotNull(blank.controller)
    }
}
