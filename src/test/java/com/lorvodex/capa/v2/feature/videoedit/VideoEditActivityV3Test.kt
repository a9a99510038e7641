/*
 * Starts the video editor the way CapaNavigator does and checks what it builds. openEditor first
 * readies the app: a server address, a device id and privacy consent. It then has a blank activity
 * call openVideoEdit, checks that the started intent targets VideoEditActivityV3, and builds the
 * editor from that exact intent. A non-negative request code also makes the blank activity the
 * caller, so a result can be read. The tests share the editor's object graph and the session's
 * EditableVideo; tearDown resets VideoEditManager and stops the server, so no state reaches the
 * next test.
 */
package com.lorvodex.capa.v2.feature.videoedit

import android.app.Activity
import android.view.View
import android.provider.Settings
import app.capa.launcher.CapaNavigator
import app.capa.videoedit.VideoEditManager
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.post.v2.CapaPostNoteActivityV2
import com.lorvodex.capa.videotoolbox.editor.internal.VideoEditor
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import redtop.stub.StubServer

/** After the start, the navigator opens the video editor on a video: the screen builds its graph over the session's video. */
@RunWith(RobolectricTestRunner::class)
class VideoEditActivityV3Test {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * One server per test instance: openEditor starts it and stores what start returns, and
     * tearDown stops it.
     */
    private val server = StubServer()

    @After
    fun tearDown() {
        // Reset after each test so state kept in VideoEditManager does not carry into the next
        // test's editor.
        VideoEditManager.reset()
        server.stop()
    }

    private fun openEditor(video: EditableVideo, requestCode: Int = -1): VideoEditActivityV3 {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // The value start(0) returns is stored under JarvisDevKey before onPrivacyAgreed runs, so
        // it is already in place for anything started there.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        // Consent is recorded first and onPrivacyAgreed called after, matching the order a real
        // agreement takes.
        app.onPrivacyAgreed()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Under Robolectric the navigator only records the intent on the blank activity;
        // nextStartedActivity takes it off the queue so the editor is built from what the
        // navigator sent.
        CapaNavigator.openVideoEdit(from, video, requestCode)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(VideoEditActivityV3::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(VideoEditActivityV3::class.java, intent)
        // The caller is set before setup so getCallingActivity is already non-null in onCreate;
        // the default of -1 leaves it unset, as a plain startActivity would.
        if (requestCode >= 0) shadowOf(controller.get()).setCallingActivity(from.componentName)
        val editor = controller.setup().get()
        // Flushes work the editor posted while starting, so its graph and views are ready for the
        // checks.
        ShadowLooper.idleMainLooper()
        return editor
    }

    private fun video() = EditableVideo("album").apply {
        // One slice on a new empty file, trimmed to 1,000–3,000 ms inside a valid range of 0–5,000
        // ms.
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    @Test
    fun openVideoEditPutsTheSessionVideoOnTheEditorsTimeline() {
        val video = video()
        val editor = openEditor(video)

        assertFalse(editor.isFinishing)
        val graph = editor.getObjectGraph()
        assertSame(video, graph.editableVideo)
        assertSame(video, CapaSessionManager.getOrStartSession().postModel.editableVideo)
        // The first timeline clip spans 3,000 - 1,000 = 2,000 ms, so the slice's trim reached the
        // engine; editProxy is cast to VideoEditor to read it.
        assertEquals(2_000L, (graph.editProxy as VideoEditor).toTimelineEditor().getClipRange(0).let { it.second - it.first })
    }

    @Test
    fun nextHandsTheEditedVideoToThePostPage() {
        val video = video()
        val editor = openEditor(video)

        // No looper idle follows the click: the post page's intent is already recorded when
        // performClick returns.
        editor.findViewById<View>(R.id.goNextBtn).performClick()

        val post = shadowOf(editor).nextStartedActivity
        assertEquals(CapaPostNoteActivityV2::class.java.name, post.component!!.className)
        val session = CapaSessionManager.getOrStartSession()
        assertTrue(session.isVideoNote())
        assertEquals(video.sliceList[0].videoSource.videoPath, session.postModel.videoInfo!!.videoPath)
        // Building the post page from that intent shows it accepts the session's video and stays
        // open.
        assertFalse(Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, post).setup().get().isFinishing)
    }

    @Test
    fun nextFromThePostPageGoesBackToIt() {
        // fromPostPage together with request code 7 makes the editor a step that returns a result:
        // next sets RESULT_OK and finishes instead of starting a page.
        val editor = openEditor(video().apply { fromPostPage = true }, requestCode = 7)

        editor.findViewById<View>(R.id.goNextBtn).performClick()

        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertNull(shadowOf(editor).nextStartedActivity)
    }

    @Test
    fun withNoEngineThePlayButtonStaysPaused() {
        val editor = openEditor(video())
        val play = editor.findViewById<View>(R.id.playBtn)
        assertFalse(play.isSelected)

        // The engine's stand-in never starts, so a tap cannot start the preview.
        play.performClick()

        assertFalse(play.isSelected)
    }

    @Test
    fun theEntranceBarShowsInTheEditor() {
        val editor = openEditor(video())

        // isShown needs the view and every ancestor to be visible in the window, so this checks
        // the whole entrance bar and not just its own visibility flag.
        assertTrue(editor.findViewById<View>(R.id.musicEntranceView).isShown)
        assertTrue(editor.findViewById<View>(R.id.textEntranceView).isShown)
    }
}
