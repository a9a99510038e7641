package app.filter

import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.android.avfoundation.entity.FilterType
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class FilterResourcesTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** A composed filter's folder: one single-image layer, one layer per shape, one untagged pair. */
    private fun filter(): FilterModel {
        val dir = folder.newFolder("warm")
        File(dir, "config.json").writeText(
            """{"specialType":2,"source_config":[{"name":["grain.png"]},
              {"name":["frame_1x1.png","frame_9x16.png","frame_16x9.png"]},{"name":["a.png","b.png"]}]}"""
        )
        return FilterModel(FilterType.FILTER_TYPE_COMPOSE, File(folder.root, "warm.zip").path, 1f)
    }

    @Test
    fun layersArePickedForTheNearestShapeElseTheFirstName() {
        val model = filter()
        val dir = File(folder.root, "warm").path + File.separator
        // 1080x1920 is 9:16; 1000x900 is nearest 1:1 (not 4:3); no shape tag falls back to the first name.
        assertArrayEquals(
            arrayOf(dir + "grain.png", dir + "frame_9x16.png", dir + "a.png"),
            FilterResources.resolveSourcePaths(model, 1080f / 1920)
        )
        assertArrayEquals(
            arrayOf(dir + "grain.png", dir + "frame_1x1.png", dir + "a.png"),
            FilterResources.resolveSourcePaths(model, 1000f / 900)
        )
    }
}
