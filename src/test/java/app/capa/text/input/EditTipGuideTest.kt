/*
 * Shows EditTipGuide's tips on a 100×100 view in a plain activity and checks when each tip
 * appears, how often, and what it adds to the content view. setUp clears the capa_preference store
 * before each test, and tearDown clears the editable video on the shared session. The first and
 * last tests end with dismissGuide, so no tip is left showing for the test after.
 */
package app.capa.text.input

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import app.capa.commons.CapaPreferenceUtils
import app.entities2.tips.VideoTips
import app.storage3.KeyValueStore
import app.widget.tips.TipView
import android.view.ViewGroup
import android.widget.TextView
import com.lorvodex.capa.lib.R
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.utils.XYUtilsCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditTipGuideTest {

    private lateinit var activity: Activity
    private lateinit var target: View

    @Before
    fun setUp() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        KeyValueStore.init(RuntimeEnvironment.getApplication(), true)
        // Cleared so preference values from a previous test do not carry over.
        KeyValueStore.getNamed("capa_preference").clear()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        target = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(target, 100, 100) })
    }

    @After
    fun tearDown() {
        // The session is shared across tests, so the video a test set is removed here.
        CapaSessionManager.getOrStartSession().postModel.editableVideo = null
    }

    @Test
    fun theCropTipShowsOnceAndNotOverATemplatesOwnTips() {
        val video = EditableVideo("test").apply { videoTemplate = VideoTemplate(tips = VideoTips(title = "Add text")) }
        CapaSessionManager.getOrStartSession().postModel.editableVideo = video
        // A template with its own tips keeps the crop tip from showing.
        assertFalse(EditTipGuide.showCropTip(target))

        video.videoTemplate = null
        // With no template, the first call shows the tip and every later call does not.
        assertTrue(EditTipGuide.showCropTip(target))
        assertFalse(EditTipGuide.showCropTip(target))
        EditTipGuide.dismissGuide()
    }

    @Test
    fun theTemplateCropTipShowsAtMostThreeTimesAndAResetSkipsOneCall() {
        target.visibility = View.INVISIBLE
        // An invisible target gets no tip, and the call is not counted: three shows still follow.
        assertFalse(EditTipGuide.showTemplateCropTip(target, activity))
        target.visibility = View.VISIBLE

        assertTrue(EditTipGuide.showTemplateCropTip(target, activity))
        EditTipGuide.resetTemplateCropTip()
        // After resetTemplateCropTip, the next call shows nothing, yet the count is not cleared:
        // the first show plus the two after this call make 3, so the call after them is refused.
        assertFalse(EditTipGuide.showTemplateCropTip(target, activity))
        assertTrue(EditTipGuide.showTemplateCropTip(target, activity))
        assertTrue(EditTipGuide.showTemplateCropTip(target, activity))
        assertFalse(EditTipGuide.showTemplateCropTip(target, activity))
        assertEquals(3, CapaPreferenceUtils.getInt(EditTipGuide.VIDEO_TEMPLATE_CROP_COUNT_TIP_KEY, 0))
    }

    @Test
    fun theZoomHintShowsAPinchGuideOverTheTimeLineOnceTheCropStepIsDone() {
        EditTipGuide.showZoomTimelineHint(target)
        // The hint waits for the target's pre-draw, so the pre-draw is dispatched by hand.
        target.viewTreeObserver.dispatchOnPreDraw()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Before the crop step is marked done, only the activity's FrameLayout is in the content
        // view: no tip was added.
        assertEquals(1, content.childCount)

        EditTipGuide.setClickToCropTimeLineShown()
        EditTipGuide.showZoomTimelineHint(target)
        target.viewTreeObserver.dispatchOnPreDraw()
        // The tip is added as the content view's second child, and the tip's own second child
        // holds its text.
        val tip = content.getChildAt(1) as TipView
        assertEquals(activity.getString(R.string.capa_use_two_figure_zoom), (tip.getChildAt(1) as TextView).text.toString())

        EditTipGuide.dismissGuide()
        assertEquals(View.GONE, tip.visibility)
        // resetGuideShowing leaves the guide ready for the next test's tips.
        EditTipGuide.resetGuideShowing()
    }
}
