/*
 * Builds CustomToolbar in code, sets its title, and measures and lays it out at exactly 1080 by
 * 150, then checks that the title view shows that title.
 */
package app.util3

import android.app.Application
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomToolbarTest {

    @Test
    fun aToolbarMadeInCodeLaysOutItsTitle() {
        // The toolbar is built from the application context alone, with no attribute set.
        val toolbar = CustomToolbar(RuntimeEnvironment.getApplication())
        toolbar.setTitle("Notes")

        toolbar.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(150, MeasureSpec.EXACTLY))
        toolbar.layout(0, 0, 1080, 150)

        assertEquals("Notes", toolbar.titleView.text.toString())
    }
}
