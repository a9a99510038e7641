/*
 * Tests CapaVideoTextModel on a bare Application, so the app's own start-up never runs. The tests
 * cover how a set styleId reads back for text that is or is not a title, how a tap on a scaled and
 * rotated title view picks the sub title and its text, and that editing a clone's text leaves the
 * source's contentTextMap unchanged.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.characters

import android.app.Application
import android.graphics.RectF
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import app.capa.download.VideoTitleStyleFactory
import com.lorvodex.capa.v2.components.characters.view.CapaBaseStyleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CapaVideoTextModelTest {

    @Test
    fun aTextThatIsNoTitleReadsTheTitleStyleItIsDrawnWith() {
        // Id 27 reads back as 41 on a non-title text but stays 27 on a title, and 5 stays 5 even
        // on a non-title, so only some ids are remapped.
        val caption = CapaVideoTextModel().apply { styleId = 27 }
        assertEquals(41, caption.styleId)
        val title = CapaVideoTextModel().apply { isVideoTitleType = true; styleId = 27 }
        assertEquals(27, title.styleId)
        assertEquals(5, CapaVideoTextModel().apply { styleId = 5 }.styleId)
    }

    @Test
    fun aClickInsideTheScaledSubTitleSelectsItAndKeepsTheViewsRotation() {
        val context = RuntimeEnvironment.getApplication()
        val model = CapaVideoTextModel().apply { isVideoTitleType = true; styleId = 13; text = "main" }
        model.contentTextMap["sub_title"] = "sub"
        // The real style view for id 13 as a title; its first child holds one view per title kind.
        val view = VideoTitleStyleFactory.createStyleView(context, 13, true)
        val titles = view.getChildAt(0) as ViewGroup
        for (i in 0 until titles.childCount) {
            val title = titles.getChildAt(i) as CapaBaseStyleView
            // Each title view gets its kind's text from the model's map, so the view matches the
            // model.
            title.text = model.contentTextMap[title.titleKind]
        }
        // Rects are in the view's unscaled coordinates, with the main title below the sub title.
        model.contentRectMap["main_title"] = RectF(0f, 40f, 100f, 60f)
        model.contentRectMap["sub_title"] = RectF(0f, 0f, 100f, 20f)
        view.scaleX = 2f
        view.scaleY = 2f
        // Scaling 2 about the main rect's centre (50, 50) gives (-50, 30, 150, 70), and y = 25
        // falls outside it.
        view.rotation = 30f

        // (120, 25) lies only in the sub title's rect scaled about its centre: (-50, -10, 150, 30).
        assertTrue(model.setSubTitleClickStatus(view, 120f, 25f))
        assertEquals("sub_title", model.getCurTitleKind())
        assertEquals("sub", model.getCurStyleText())
        // The hit test leaves the view's rotation at 30 degrees.
        assertEquals(30f, view.rotation)

        // A miss returns false, and the current text goes back to the main title's.
        assertFalse(model.setSubTitleClickStatus(view, 400f, 400f))
        assertEquals("main", model.getCurStyleText())
    }

    @Test
    fun editingACloneLeavesTheSourcesTextAlone() {
        val model = CapaVideoTextModel().apply { text = "main" }
        // The clone's text goes only into the clone's map, so the source's main title stays
        // "main".
        model.clone().text = "changed"
        assertEquals("main", model.contentTextMap["main_title"])
    }
}
