/*
 * Each test starts the skin manager on a plain Application, then works with SkinContext's shared
 * instance. Views added to it take colours through SkinHelper callbacks and recolour when
 * changeSkin switches between default and night. Listeners get one call per real change, and a
 * colour resource given as an image source becomes a ColorDrawable.
 */
package app.theme.skin

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorvodex.top.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.lorvodex.utils.XYUtilsCenter
import android.app.Application
import skin.core.SkinTheme
import theme.skin.util.SkinHelper

// RedTopApplication.onCreate makes the skin manager; here the same two calls start it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkinContextTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startSkinManager() {
        XYUtilsCenter.init(app)
        SkinContext.init(app)
    }

    /**
     * Reads a colour from the app's own resources, the value each skinned view is checked against.
     */
    private fun color(id: Int) = ContextCompat.getColor(app, id)

    @Test
    fun skinValuesFollowTheSkinAndFallBackToTheBaseColour() {
        assertNotNull(SkinContext.getInstance())
        val skin = SkinContext.getInstance()!!
        val title = TextView(app)
        val hint = TextView(app)
        skin.addSkinView(title)
        skin.addSkinView(hint)
        // The callback names a colour resource and its type, color, and takes effect at once, so
        // the default-skin colour is visible right after.
        SkinHelper.applySkinCallback(title) { it.withTextColor(R.color.xhsTheme_colorGrayLevel1, "color") }
        SkinHelper.applySkinCallback(hint) { it.withTextColor(R.color.xhsTheme_colorRed, "color") }
        assertEquals(color(R.color.xhsTheme_colorGrayLevel1), title.currentTextColor)

        skin.changeSkin(SkinTheme.SKIN_THEME_NIGHT)
        // A colour with a "_night" variant switches to it; one without keeps its base value.
        assertEquals(color(R.color.xhsTheme_colorGrayLevel1_night), title.currentTextColor)
        assertEquals(color(R.color.xhsTheme_colorRed), hint.currentTextColor)

        skin.changeSkin(SkinTheme.SKIN_THEME_DEFAULT)
        // Switching back restores the base colour.
        assertEquals(color(R.color.xhsTheme_colorGrayLevel1), title.currentTextColor)
    }

    @Test
    fun listenersHearEachChangeOnce() {
        val skin = SkinContext.getInstance(app)
        val heard = mutableListOf<Pair<Int, Int>>()
        val listener = object : SkinContext.SkinChangeListener {
            override fun onSkinChanged(skinContext: SkinContext, oldSkin: Int, newSkin: Int) {
                heard += oldSkin to newSkin
            }
        }
        skin.register(listener)
        // The listener is added twice, through register and addListener, yet hears the first
        // change once. The repeated change to night reports nothing, and after unregister the
        // change back is not heard.
        skin.addListener(listener)
        skin.changeSkin(SkinTheme.SKIN_THEME_NIGHT)
        skin.changeSkin(SkinTheme.SKIN_THEME_NIGHT)
        skin.unregister(listener)
        skin.changeSkin(SkinTheme.SKIN_THEME_DEFAULT)
        // The single pair runs from the starting skin, 0, to night, 2.
        assertEquals(listOf(0 to 2), heard)
    }

    @Test
    fun aColourSourceAfterAnSvgIconIsSetAsThatColour() {
        val icon = ImageView(app)
        // Marks the icon as carrying SVG data under the skin's tag key before its drawable source
        // is applied.
        icon.setTag(R.id.xhs_theme_skin_svg_data, "xhs_theme_svg_fill_color:xhs_theme_svg_fill_color")
        SkinHelper.applySkinCallback(icon) { it.withSrc(R.drawable.widgets_tip_arrow_up, "drawable") }
        val plain = ImageView(app)
        SkinHelper.applySkinCallback(plain) { it.withSrc(R.color.xhsTheme_colorTransparent, "color") }
        // The safe cast gives null, and the assertion fails, when the source did not become a
        // ColorDrawable; 0 is the resolved transparent colour.
        assertEquals(0, (plain.drawable as? ColorDrawable)?.color)
    }
}
