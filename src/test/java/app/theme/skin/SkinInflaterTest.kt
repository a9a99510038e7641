/*
 * SkinnedActivity inflates a layout whose tv_title takes a theme colour. The test starts the skin
 * manager and launches that activity. It checks that the title recolours on changeSkin without
 * ever being added to the skin by hand.
 */
package app.theme.skin

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lorvodex.top.R
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import skin.core.SkinTheme

class SkinnedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // AppCompatActivity requires an AppCompat theme, set here before super.onCreate builds the
        // window.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.widgets_view_new_empty_layout)
    }
}

// RedTopApplication.onCreate makes the skin manager, which gives each screen its skin inflater.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkinInflaterTest {

    @Test
    fun aScreensLayoutColoursFollowTheSkin() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        val skin = SkinContext.init(app)
        // SkinContext.init runs before the activity is built, so the skin inflater is in place
        // when setup() inflates the layout.
        val activity = Robolectric.buildActivity(SkinnedActivity::class.java).setup().get()
        val title = activity.findViewById<TextView>(R.id.tv_title)

        assertEquals(ContextCompat.getColor(app, R.color.xhsTheme_colorGrayLevel1), title.currentTextColor)
        skin.changeSkin(SkinTheme.SKIN_THEME_NIGHT)
        assertEquals(ContextCompat.getColor(app, R.color.xhsTheme_colorGrayLevel1_night), title.currentTextColor)
        skin.changeSkin(SkinTheme.SKIN_THEME_DEFAULT)
    }
}
