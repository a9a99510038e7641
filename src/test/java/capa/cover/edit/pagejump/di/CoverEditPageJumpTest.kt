/*
 * The page-jump router and the edit-guide router are attached under one root and linked only
 * through the shared parent's guide and exit PublishSubjects. Clicks are driven on their views,
 * with the main looper idled after each click. Assertions check the guide view's visibility and
 * what reaches the exit subject. The sequence is: the guide button shows the guide, a tap on the
 * guide hides it without exiting, and the back button emits exactly one exit.
 */
package capa.cover.edit.pagejump.di

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import abtest.AbTestManager
import app.abtest.config.RemoteExperimentFetcherFactory
import app.abtest.config.RemoteFeatureFlagsFetcherFactory
import app.base.HostActivity
import capa.videocover.edit.cover.di.CoverEditEventSource
import capa.videocover.edit.cover.di.CoverEditModule
import capa.videocover.edit.guide.EditGuideBuilder
import com.lorvodex.capa.lib.R
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The cover editor's top bar and guide, built from one parent as the cover editor's component is.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverEditPageJumpTest {

    class Host : HostActivity() {
        /**
         * Returning null here leaves content to the test, which sets its own FrameLayout as the
         * activity's content view.
         */
        override fun createComponentView(parentViewGroup: ViewGroup) = null
    }

    /**
     * Robolectric's setup() drives the activity through create, start and resume. The
     * AbTestManager initialization in also runs while the property is being initialized, so it
     * happens before either builder is created in a test.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get().also {
        // The guide reads its experiment flag (off: the guide opens only from its button).
        AbTestManager.initialize(it, RemoteExperimentFetcherFactory, RemoteFeatureFlagsFetcherFactory)
    }
    private val guide = PublishSubject.create<CoverEditEventSource>()
    private val exit = PublishSubject.create<CoverEditModule>()
    /**
     * The two dependency interfaces ask for the host and the guide subject in different forms, as
     * functions and as properties. Both forms return the same host and the same subject, so both
     * routers share one guide stream and one exit stream.
     */
    private val parent = object : PageJumpBuilder.AppDependency, EditGuideBuilder.EditGuideDependencies {
        override fun activity(): HostActivity = host
        override fun guideAction() = guide
        override fun exitAction() = exit
        override val activity: HostActivity = host
        override val guideAction = guide
    }

    private fun View.click(id: Int) {
        // Idling the main looper after the click runs any work posted to the main thread before
        // the caller asserts.
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun guideButtonOpensTheGuideATapClosesItAndBackAsksToLeave() {
        val root = FrameLayout(host).also { host.setContentView(it) }
        val pageJump = PageJumpBuilder(parent).buildPageJumpRouter(root)
        val editGuide = EditGuideBuilder(parent).createRouter(root)
        root.addView(pageJump.view)
        root.addView(editGuide.view)
        // Both views are added to the root before either router is attached.
        pageJump.attach(null)
        editGuide.attach(null)
        // The test observer subscribes before any click, so an exit emitted by the back button is
        // recorded.
        val exits = exit.test()

        assertEquals(View.GONE, editGuide.view.visibility)
        pageJump.view.click(R.id.guideBtn)
        assertEquals(View.VISIBLE, editGuide.view.visibility)
        // A tap on the guide view itself hides it. The next line checks that this emits nothing on
        // the exit subject.
        editGuide.view.performClick()
        assertEquals(View.GONE, editGuide.view.visibility)
        exits.assertNoValues()

        pageJump.view.click(R.id.backBtn)
        // Exactly one exit value follows the back click.
        assertEquals(1, exits.valueCount())
    }
}
