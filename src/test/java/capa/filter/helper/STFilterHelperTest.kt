/*
 * Tests STFilterHelper's static filter list and its create-filter slot. Before each test both are
 * reset: the slot to null, and the list to a none filter (category set to the localized "none"
 * string) followed by two portrait filters. applyFilter puts a new filter right after the none
 * filter, gives it the category of the filter now after it, replaces the filter it applied before,
 * and skips ids already present. addToRecentFilters puts a copy at the head.
 */
package capa.filter.helper

import android.app.Application
import capa.filter.bean.FilterEntity
import com.lorvodex.capa.lib.R
import app.storage3.KeyValueStore
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class STFilterHelperTest {

    private lateinit var none: String

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        KeyValueStore.init(app, true)
        // The none filter's category is this localized resource string, read from the running
        // application.
        none = app.getString(R.string.capa_video_transition_none)
        STFilterHelper.setCreateFilterData(null)
        // The list is reseeded before every test because the helper changes it in place and keeps
        // it across tests.
        STFilterHelper.setFilterList(mutableListOf(filter("none", none), filter("p1", "portrait"), filter("p2", "portrait")))
    }

    private fun filter(id: String, category: String? = null) = FilterEntity().apply {
        this.id = id
        category_id = category
    }

    @Test
    fun libraryFilterGoesAfterNoneAndReplacesTheLastOne() {
        val first = filter("lib1", "library")
        // After this call lib1 sits at index 1, right after none at 0. Its category has changed
        // from library to portrait, taken from p1, which now follows it, and isAdd is set.
        assertTrue(STFilterHelper.applyFilter(first))
        assertEquals(1, STFilterHelper.indexOfFilterId("lib1"))
        assertEquals("portrait", first.category_id)
        assertTrue(first.isAdd)

        // This filter has no category. It takes lib1's place rather than adding a second applied
        // filter.
        STFilterHelper.applyFilter(filter("lib2"))
        assertEquals(-1, STFilterHelper.indexOfFilterId("lib1"))
        assertEquals(1, STFilterHelper.indexOfFilterId("lib2"))
        // The size is 4: the three seeded filters plus the one applied filter.
        assertEquals(4, STFilterHelper.getFilterList().size)

        // a filter already in the list is not added again
        STFilterHelper.applyFilter(filter("p2"))
        assertEquals(4, STFilterHelper.getFilterList().size)
        // Applying p2 again leaves the create-filter slot on lib2.
        assertEquals("lib2", STFilterHelper.getCreateFilterData()!!.id)
    }

    @Test
    fun recentFilterIsACopyAtTheHeadOnlyWhenNotUsedYet() {
        val recent = filter("r1", "library")
        // The call returns true because r1 has not been used yet.
        assertTrue(STFilterHelper.addToRecentFilters(recent))
        val head = STFilterHelper.getFilterList()[0]
        assertEquals("r1", head.id)
        // The head entry carries category_weight 102, and the next line checks that it is a
        // different object from the one passed in.
        assertEquals(102, head.category_weight)
        assertFalse(head === recent)
        assertEquals(0, STFilterHelper.indexOfFilterId("r1"))
        // Putting the copy at the head shifts the none filter from index 0 to index 1.
        assertEquals(1, STFilterHelper.indexOfNoneTypeFilter())
    }
}
