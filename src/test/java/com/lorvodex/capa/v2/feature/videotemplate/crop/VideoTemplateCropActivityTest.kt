/*
 * Exercises VideoTemplateCropActivity on a two-slice template video that setUp places on the
 * session: a 720x1280 video slice over 0–5,000 ms and a 1,500 ms image slice. The template has two
 * parts: 2.0 s at 0.75, then 1.5 s at 1. The page edits a copy. Done puts the edited video on the
 * session and leaves the original unchanged. Closing the time panel resets the slice, and cancel
 * leaves the original on the session. The tests call the trimmer's presenter to end a scroll, and
 * send raw touch events to the preview to drag the crop frame.
 */
package com.lorvodex.capa.v2.feature.videotemplate.crop

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.importer.ResolvedImage
import capa.session.CapaSessionManager
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.crop.video.widget.VideoCropTrimmerView
import com.lorvodex.capa.videotoolbox.data.SimpleVideoMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The template crop page: a video slice's time is cropped to its template part's length inside its file; done keeps the edit, cancel drops it. */
@RunWith(RobolectricTestRunner::class)
class VideoTemplateCropActivityTest {

    /**
     * Set fresh in setUp and kept so the session's video can be compared with it after done or
     * cancel.
     */
    private lateinit var video: EditableVideo

    @Before
    fun setUp() {
        video = EditableVideo("template").apply {
            // The source covers the whole 0–5,000 ms file; the metadata gives the 720x1280 size
            // the crop frame is fitted into.
            sliceList.add(Slice(CapaVideoSource("/sdcard/a.mp4", 0, 5_000), SimpleVideoMetadata(720, 1280, 0, 5_000)))
            sliceList.add(Slice.fromImage(ResolvedImage("/sdcard/b.jpg", "/sdcard/b.jpg", 600, 600), 1_500))
            // The video slice is held to the first part: 2.0 s long and a 0.75 width-to-height
            // frame.
            videoTemplate = VideoTemplate(fragments = listOf(VideoTemplate.Fragment(2.0, 0.75f), VideoTemplate.Fragment(1.5, 1f)))
        }
        CapaSessionManager.getOrStartSession().postModel.editableVideo = video
    }

    /**
     * setup drives create, start and resume, so the page has read the session's video by the time
     * the test looks at it.
     */
    private fun open(): Activity = Robolectric.buildActivity(VideoTemplateCropActivity::class.java).setup().get()

    private fun trimmer(activity: Activity) = activity.findViewById<VideoCropTrimmerView>(R.id.videoCropTrimmer)

    @Test
    fun timeCropOfTheVideoSliceIsKeptOnDone() {
        val activity = open()
        val timeButton = activity.findViewById<View>(R.id.timeAdjustBtn)
        assertEquals(View.VISIBLE, timeButton.visibility)

        timeButton.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cropTimeView).visibility)
        // The label shows the length the slice is held to, the first part's 2.0 s, not the file's
        // 5,000 ms.
        assertEquals("2.0s", activity.findViewById<TextView>(R.id.videoCropTimeTv).text.toString())
        // Ending a scroll at 1,000 ms with the window fixed at 2,000 ms puts the slice at
        // 1,000–3,000, as the check after done confirms.
        trimmer(activity).presenter.onCropScrollStop(1_000, 1_000, true)
        activity.findViewById<View>(R.id.cropVideoBtn).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cropTimeView).visibility)

        // The image slice has no time to crop.
        val list = activity.findViewById<RecyclerView>(R.id.cropListView)
        // One row for each slice, the image slice included.
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(View.GONE, timeButton.visibility)

        activity.findViewById<View>(R.id.doneBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = CapaSessionManager.getOrStartSession().postModel.editableVideo!!
        // Done stores a different EditableVideo on the session, while the one from setUp keeps its
        // 0–5,000 ms trim.
        assertNotSame(video, saved)
        assertEquals(1_000L to 3_000L, saved.sliceList[0].videoSource.let { it.startTime to it.endTime })
        assertEquals(0L to 5_000L, video.sliceList[0].videoSource.let { it.startTime to it.endTime })
    }

    @Test
    fun theWindowStaysInTheFileAndCloseAndCancelDropTheEdit() {
        val activity = open()
        val slice = (activity.findViewById<RecyclerView>(R.id.cropListView).adapter as MultiTypeAdapter).items[0] as Slice
        activity.findViewById<View>(R.id.timeAdjustBtn).performClick()
        val presenter = trimmer(activity).presenter
        // A 2,000 ms window from 4,500 would end at 6,500, past the 5,000 ms file, so it is pulled
        // back to 3,000–5,000.
        presenter.onCropScrollStop(4_500, 4_500, true)
        assertEquals(3_000L to 5_000L, slice.videoSource.let { it.startTime to it.endTime })
        activity.findViewById<View>(R.id.closeVideoCrop).performClick()
        // Closing the panel without confirming restores the slice's trim from before the panel
        // opened.
        assertEquals(0L to 5_000L, slice.videoSource.let { it.startTime to it.endTime })

        activity.findViewById<View>(R.id.cancelBtn).performClick()
        assertTrue(activity.isFinishing)
        // Cancel finishes and leaves the very object set in setUp on the session.
        assertSame(video, CapaSessionManager.getOrStartSession().postModel.editableVideo)
    }

    @Test
    fun dragKeepsTheTemplateRatioInsideTheVideo() {
        val activity = open()
        val slice = (activity.findViewById<RecyclerView>(R.id.cropListView).adapter as MultiTypeAdapter).items[0] as Slice
        val video = activity.findViewById<View>(R.id.textureView)
        val time = SystemClock.uptimeMillis()
        // A down, a move 9,900 px straight down and an up, all at x 100, on the preview.
        video.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        video.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100f, 10_000f, 0))
        video.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100f, 10_000f, 0))

        // Dragged far down, the frame keeps the top of the 720x1280 video (to a screen pixel), at the first part's 0.75.
        val crop = slice.cropParams!!.cropRect!!
        // A width of 720 at 0.75 gives a height near 960, which fits inside the 1,280-tall video
        // with the top pinned at 0.
        assertEquals(0f, crop.top, 2f)
        assertEquals(0f, crop.left, 2f)
        assertEquals(720f, crop.right, 4f)
        assertEquals(0.75f, crop.width() / crop.height(), 0.02f)
    }
}
