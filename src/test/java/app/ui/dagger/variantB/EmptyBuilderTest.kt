/*
 * Registers EmptyBuilder's binder for EmptyData in a MultiTypeAdapter and lays out a RecyclerView
 * holding two empty items. The test then checks each row's text, image tint, size and margin. One
 * item sets a tint, a margin and an image size. The other leaves them unset, so it shows the
 * default image width.
 */
package app.ui.dagger.variantB

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// A list registers the empty item's binder as the list screens do and shows its rows.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmptyBuilderTest {

    @Test
    fun anEmptyRowShowsItsTextAndOnlyThePositiveSizes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = MultiTypeAdapter()
        // The binder comes from the builder's createAdapter. Each object it hands to the lambda is
        // attached with a null argument.
        adapter.register(EmptyData::class.java,
            EmptyBuilder(object : EmptyRouterBuilder.EmptyDependency {}).createAdapter { it.attach(null) })
        // Only the first item sets a tint, a top margin and an image size.
        adapter.items = listOf(
            EmptyData(android.R.drawable.ic_menu_search, "No notes yet", imageTint = Color.RED, topMargin = 7, imageSize = 50),
            EmptyData(android.R.drawable.ic_menu_search, "Nothing found")
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // Gives the list a 1080 by 1920 pixel area inside the activity.
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 1920))
        // Runs pending main-looper work before measuring.
        ShadowLooper.idleMainLooper()
        // Raw numbers used as measure specs carry the UNSPECIFIED mode with these sizes. The
        // layout call that follows gives the list bounds, so it creates both rows.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)

        val sized = list.getChildAt(0)
        assertEquals("No notes yet", sized.findViewById<TextView>(R.id.emptyDesc).text)
        // The tint is applied as a color state list whose default color is the item's tint.
        assertEquals(Color.RED, sized.findViewById<ImageView>(R.id.emptyImage).imageTintList?.defaultColor)
        val sizedImage = sized.findViewById<ImageView>(R.id.emptyImage).layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(50, sizedImage.width)
        assertEquals(7, sizedImage.topMargin)

        val plain = list.getChildAt(1)
        assertEquals("Nothing found", plain.findViewById<TextView>(R.id.emptyDesc).text)
        val plainImage = plain.findViewById<ImageView>(R.id.emptyImage).layoutParams as ViewGroup.MarginLayoutParams
        // With no size set, the image keeps a width of 120 dp. For example, at a density of 2.0
        // that is 240 pixels, truncated toward zero by toInt.
        val density = activity.resources.displayMetrics.density
        assertEquals((120 * density).toInt(), plainImage.width)
    }
}
