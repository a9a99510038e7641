/*
 * Drives the video editor's crop panel under Robolectric against a StubServer, with clips backed
 * by empty temporary files. Each test opens the editor on an EditableVideo and opens a part of the
 * panel: range, speed, transition or the clip list. It commits or cancels, then checks the slices
 * and often the post model built by goNextBtn. openCrop also asserts that the panel shows the
 * first clip's 1000 to 3000 ms range, so it fits only videos whose first slice keeps that range.
 * The template test instead follows the activity result of VideoTemplateCropActivity back into the
 * editor.
 */
package app.capa.edit.crop

import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.openVideoEditor
import app.capa.videoedit.waitFor
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.capa.v2.feature.crop.video.widget.VideoCropTrimmerView
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoLayout
import com.lorvodex.capa.v2.feature.videotemplate.crop.VideoTemplateCropActivity
import com.lorvodex.capa.videotoolbox.data.SimpleVideoMetadata
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSeekBar
import redtop.stub.StubServer

/**
 * In the video editor, the crop entrance opens the crop panel; the clip's trimmed range goes on to the post. The template
 * crop entrance of a template video opens the template crop page.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditCropTest {

    /**
     * Each test gets a fresh folder, so a.mp4, b.mp4 and c.mp4 can be created again.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * One stub server per test instance, stopped in tearDown.
     */
    private val server = StubServer()

    @After
    fun tearDown() {
        // The editor's shared state is reset after each test, so the next test starts from an
        // empty manager.
        VideoEditManager.reset()
        server.stop()
    }

    private fun openEditor(video: EditableVideo) = openVideoEditor(server, video)

    /** Taps the crop entry of the editor's entrance bar: the panel shows with the clip's kept range. */
    private fun openCrop(editor: VideoEditActivityV3): View {
        editor.findViewById<View>(R.id.cropEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        val panel = editor.findViewById<View>(R.id.editVideoCrop)
        assertEquals(View.VISIBLE, panel.visibility)
        // The layout's values are the kept range in ms as floats, taken from the slice's start and
        // end.
        assertEquals(listOf(1_000f, 3_000f), panel.findViewById<CropVideoLayout>(R.id.cropVideoLayout).values)
        return panel
    }

    private fun video() = EditableVideo("album").apply {
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    @Test
    fun aTrimmedClipGoesOnToThePostPage() {
        val video = video()
        val editor = openEditor(video)
        val panel = openCrop(editor)

        // Sets both handles at once to 500 and 4000 ms, inside the clip's valid 0 to 5000 ms.
        panel.findViewById<CropVideoLayout>(R.id.cropVideoLayout).values = listOf(500f, 4_000f)
        panel.findViewById<View>(R.id.doneCropBtn).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, panel.visibility)
        val source = video.sliceList[0].videoSource
        // Done writes the new range into the slice's video source as longs.
        assertEquals(500L to 4_000L, source.startTime to source.endTime)
        editor.findViewById<View>(R.id.goNextBtn).performClick()
        val posted = CapaSessionManager.getOrStartSession().postModel.videoInfo!!
        // The posted duration is in seconds: (4000 - 500) / 1000 = 3.5.
        assertEquals(3.5f, posted.segments!!.items[0].duration)
    }

    @Test
    fun cancelKeepsTheClipsRange() {
        val video = video()
        val panel = openCrop(openEditor(video))

        // Moving the handles and then cancelling must leave both the source and the layout on the
        // old range.
        panel.findViewById<CropVideoLayout>(R.id.cropVideoLayout).values = listOf(0f, 5_000f)
        panel.findViewById<View>(R.id.cancelCropBtn).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, panel.visibility)
        val source = video.sliceList[0].videoSource
        assertEquals(1_000L to 3_000L, source.startTime to source.endTime)
        assertEquals(listOf(1_000f, 3_000f), panel.findViewById<CropVideoLayout>(R.id.cropVideoLayout).values)
    }

    /** Drags the speed bar of the crop panel's speed part to [progress] (0..100) and lets go. */
    private fun dragSpeed(panel: View, progress: Int) {
        val bar = panel.findViewById<SeekBar>(R.id.adjustSpeedSeekBar)
        // SeekBar has no getter for its listener, so it is taken from the Robolectric shadow;
        // calling start, setting progress and then stop mirrors a drag, so handling done on
        // release sees the final progress.
        val listener = (org.robolectric.shadow.api.Shadow.extract<ShadowSeekBar>(bar)).onSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        bar.progress = progress
        listener.onStopTrackingTouch(bar)
    }

    @Test
    fun aClipsNewSpeedGoesOnToThePostPage() {
        val video = video()
        val editor = openEditor(video)
        val panel = openCrop(editor)

        panel.findViewById<View>(R.id.cropSpeedBtn).performClick()
        ShadowLooper.idleMainLooper()
        // A clip at speed 1 opens the speed bar at progress 25.
        assertEquals(25, panel.findViewById<SeekBar>(R.id.adjustSpeedSeekBar).progress)
        dragSpeed(panel, 70)
        panel.findViewById<View>(R.id.doneSpeedBtn).performClick()
        ShadowLooper.idleMainLooper()

        // Done removes the speed part's views, so the seek bar is no longer found.
        assertEquals(null, panel.findViewById<View>(R.id.adjustSpeedSeekBar))
        // Progress 70 is committed as speed 2, which the reopened bar shows as progress 75.
        assertEquals(2f, video.sliceList[0].videoSource.playbackSpeed)
        // Opened again (the button takes one tap in 200 ms), the speed part shows the clip's new speed.
        val until = System.currentTimeMillis() + 10_000
        // Retries the tap until the speed part shows, bounded by ten seconds so a broken panel
        // fails instead of hanging.
        while (panel.findViewById<View>(R.id.adjustSpeedSeekBar) == null && System.currentTimeMillis() < until) {
            panel.findViewById<View>(R.id.cropSpeedBtn).performClick()
            ShadowLooper.idleMainLooper()
        }
        assertEquals(75, panel.findViewById<SeekBar>(R.id.adjustSpeedSeekBar).progress)
        editor.findViewById<View>(R.id.goNextBtn).performClick()
        val posted = CapaSessionManager.getOrStartSession().postModel.videoInfo!!
        assertEquals(2f, posted.segments!!.items[0].speed)
    }

    @Test
    fun aShortClipCannotTakeASpeedItIsTooShortFor_andCancelKeepsItsSpeed() {
        val video = EditableVideo("album").apply {
            // This clip keeps only 1000 ms, half the 2000 ms of the other tests.
            sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 2_000, validStartTime = 0, validEndTime = 5_000)))
        }
        val editor = openEditor(video)
        editor.findViewById<View>(R.id.cropEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        val panel = editor.findViewById<View>(R.id.editVideoCrop)
        panel.findViewById<View>(R.id.cropSpeedBtn).performClick()
        ShadowLooper.idleMainLooper()

        dragSpeed(panel, 75)
        // The bar springs back to 25, so the faster speed is refused for this clip.
        assertEquals(25, panel.findViewById<SeekBar>(R.id.adjustSpeedSeekBar).progress)
        // Moving the bar again and then cancelling must leave the source at speed 1.
        dragSpeed(panel, 0)
        panel.findViewById<View>(R.id.cancelSpeedBtn).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(null, panel.findViewById<View>(R.id.adjustSpeedSeekBar))
        assertEquals(1f, video.sliceList[0].videoSource.playbackSpeed)
    }

    @Test
    fun aTransitionPickedBetweenClipsGoesOnToThePostPage() {
        val video = video().apply {
            // A second clip gives one cut, after the first clip, for a transition.
            sliceList.add(Slice(CapaVideoSource(folder.newFile("b.mp4").path, 0, 2_000, validStartTime = 0, validEndTime = 2_000)))
        }
        val editor = openEditor(video)
        val panel = openCrop(editor)

        panel.findViewById<View>(R.id.cropTransitionBtn).performClick()
        ShadowLooper.idleMainLooper()
        val list = panel.findViewById<RecyclerView>(R.id.transitionListView)
        // measure(0, 0) measures with no size limit; laying out 2000 px wide lets the holder for
        // every item bind.
        list.measure(0, 0)
        list.layout(0, 0, 2_000, 200)
        // One item per VideoTransitionType, so an item's position is the type's ordinal.
        assertEquals(VideoTransitionType.values().size, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(VideoTransitionType.MIXES.ordinal)!!.itemView.performClick()
        panel.findViewById<View>(R.id.doneTransitionBtn).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(null, panel.findViewById<View>(R.id.transitionListView))
        // The transition is stored on the clip before the cut, here slice 0, and is posted with
        // index 0.
        assertEquals(VideoTransitionType.MIXES, video.sliceList[0].transition!!.type)
        editor.findViewById<View>(R.id.goNextBtn).performClick()
        val posted = CapaSessionManager.getOrStartSession().postModel.videoInfo!!
        assertEquals(listOf(0), posted.transitions!!.map { it.index })
    }

    @Test
    fun theSecondClipPickedInTheListTakesItsSpeedToThePostPage() {
        val video = video().apply {
            sliceList.add(Slice(CapaVideoSource(folder.newFile("b.mp4").path, 0, 3_000, validStartTime = 0, validEndTime = 3_000)))
        }
        val editor = openEditor(video)
        val panel = openCrop(editor)
        val list = panel.findViewById<RecyclerView>(R.id.sliceThumbListView)
        list.measure(0, 0)
        list.layout(0, 0, 2_000, 200)
        assertEquals(2, list.adapter!!.itemCount)
        // The first clip is selected when the panel opens.
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // A second layout pass rebinds the holders so the new selection state can be read.
        list.layout(0, 0, 2_000, 200)
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        // The range part now shows the second clip's full 0 to 3000 ms.
        assertEquals(listOf(0f, 3_000f), panel.findViewById<CropVideoLayout>(R.id.cropVideoLayout).values)
        // The last clip has no cut after it for a transition.
        assertEquals(View.GONE, panel.findViewById<View>(R.id.cropTransitionBtn).visibility)

        panel.findViewById<View>(R.id.cropSpeedBtn).performClick()
        ShadowLooper.idleMainLooper()
        dragSpeed(panel, 70)
        panel.findViewById<View>(R.id.doneSpeedBtn).performClick()
        ShadowLooper.idleMainLooper()

        // Only the selected clip's speed changes; slice 0 stays at 1.
        assertEquals(1f to 2f, video.sliceList[0].videoSource.playbackSpeed to video.sliceList[1].videoSource.playbackSpeed)
        editor.findViewById<View>(R.id.goNextBtn).performClick()
        val posted = CapaSessionManager.getOrStartSession().postModel.videoInfo!!
        assertEquals(listOf(1f, 2f), posted.segments!!.items.map { it.speed })
    }

    @Test
    fun anOpenTransitionPartTurnsToTheClipPickedInTheList() {
        val video = video().apply {
            sliceList.add(Slice(CapaVideoSource(folder.newFile("b.mp4").path, 0, 2_000, validStartTime = 0, validEndTime = 2_000)))
            // Three clips give two cuts, after slices 0 and 1.
            sliceList.add(Slice(CapaVideoSource(folder.newFile("c.mp4").path, 0, 2_000, validStartTime = 0, validEndTime = 2_000)))
        }
        val panel = openCrop(openEditor(video))
        panel.findViewById<View>(R.id.cropTransitionBtn).performClick()
        ShadowLooper.idleMainLooper()
        val clips = panel.findViewById<RecyclerView>(R.id.sliceThumbListView)
        clips.measure(0, 0)
        clips.layout(0, 0, 2_000, 200)

        clips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val list = panel.findViewById<RecyclerView>(R.id.transitionListView)
        list.measure(0, 0)
        list.layout(0, 0, 2_000, 200)
        list.findViewHolderForAdapterPosition(VideoTransitionType.MIXES.ordinal)!!.itemView.performClick()
        // With clip 1 picked, the chosen transition goes on slice 1 while slice 0 keeps none.
        assertEquals(listOf(null, VideoTransitionType.MIXES), video.sliceList.take(2).map { it.transition?.type })

        // The last clip has no cut after it: the part closes.
        clips.layout(0, 0, 2_000, 200)
        // Position 2 is the third and last clip, which has no cut after it.
        clips.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, panel.findViewById<View>(R.id.transitionListView))
    }

    @Test
    fun aClipCroppedOnTheTemplateCropPageGoesOnToThePostPage() {
        val video = EditableVideo("template").apply {
            // The template clip covers all 0 to 5000 ms of its source, with metadata of 720 by
            // 1280.
            sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 0, 5_000), SimpleVideoMetadata(720, 1280, 0, 5_000)))
            videoTemplate = VideoTemplate(fragments = listOf(VideoTemplate.Fragment(2.0, 0.75f)))
        }
        val editor = openEditor(video)
        // The template crop entrance shows only for this template video.
        val entrance = editor.findViewById<View>(R.id.templateCropEntranceView)
        assertEquals(View.VISIBLE, entrance.visibility)

        entrance.performClick()
        // The page is started asynchronously, so the test waits until the request is queued.
        waitFor { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val request = shadowOf(editor).nextStartedActivityForResult
        assertEquals(VideoTemplateCropActivity::class.java.name, request.intent.component!!.className)
        // The crop page is built from the captured intent and driven in the same test; its result
        // is handed back with receiveResult.
        val page = Robolectric.buildActivity(VideoTemplateCropActivity::class.java, request.intent).setup().get()
        page.findViewById<View>(R.id.timeAdjustBtn).performClick()
        // The presenter is called directly to stop the crop at 1000 ms.
        page.findViewById<VideoCropTrimmerView>(R.id.videoCropTrimmer).presenter.onCropScrollStop(1_000, 1_000, true)
        page.findViewById<View>(R.id.cropVideoBtn).performClick()
        page.findViewById<View>(R.id.doneBtn).performClick()
        ShadowLooper.idleMainLooper()
        shadowOf(editor).receiveResult(request.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        ShadowLooper.idleMainLooper()

        // The returned crop keeps 1000 to 3000 ms of the clip.
        assertEquals(1_000L to 3_000L, video.sliceList[0].videoSource.let { it.startTime to it.endTime })
        editor.findViewById<View>(R.id.goNextBtn).performClick()
        val session = CapaSessionManager.getOrStartSession()
        // The post model holds the same EditableVideo instance, not a copy.
        assertSame(video, session.postModel.editableVideo)
        // 1000 to 3000 ms of kept video is posted as a 2 second segment.
        assertEquals(2f, session.postModel.videoInfo!!.segments!!.items[0].duration)
    }
}
