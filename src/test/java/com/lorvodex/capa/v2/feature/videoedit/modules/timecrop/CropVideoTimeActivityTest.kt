/*
 * Drives CropVideoTimeActivity over the EditableVideo placed on the session's post model. The
 * first test reads the CropVideoLayout's two thumbs and its range end. It then moves the thumbs
 * and taps next. It checks that the slice's source holds the new times, that the page finishes
 * with RESULT_OK and that VideoEditActivityV3 is started. The second test leaves the session's
 * video null and expects the page to close during setup. tearDown resets VideoEditManager after
 * each test.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.timecrop

import android.app.Activity
import android.view.View
import app.capa.videoedit.VideoEditManager
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The time-crop screen: its time line shows the session video's clip, and "next" trims it and opens the editor; with no video it closes. */
@RunWith(RobolectricTestRunner::class)
class CropVideoTimeActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        VideoEditManager.reset()
    }

    @Test
    fun timeLineShowsTheClipAndNextTrimsItAndOpensTheEditor() {
        val video = EditableVideo("album").apply {
            sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
        }
        CapaSessionManager.getOrStartSession().postModel.editableVideo = video
        val activity = Robolectric.buildActivity(CropVideoTimeActivity::class.java).setup().get()

        val range = activity.findViewById<CropVideoLayout>(R.id.cropVideoLayout)
        // The thumbs start at the source's start and end times, and the range ends at
        // validEndTime: 1,000, 3,000 and 5,000 ms, as floats.
        assertEquals(listOf(1_000f, 3_000f), range.values)
        assertEquals(5_000f, range.valueTo)
        // Moves both thumbs 500 ms earlier, keeping the 2,000 ms length.
        range.values = listOf(500f, 2_500f)
        activity.findViewById<View>(R.id.videoCropNext).performClick()
        // Runs anything next posted, the trim or the editor's start, before the checks.
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The thumb values 500 and 2,500 come back as whole ms on the same source object the
        // session's video holds.
        assertEquals(500L to 2_500L, video.sliceList[0].videoSource.let { it.startTime to it.endTime })
        assertEquals(VideoEditActivityV3::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun noVideoInTheSessionCloses() {
        // With no video to show, the page finishes during setup.
        CapaSessionManager.getOrStartSession().postModel.editableVideo = null
        val activity = Robolectric.buildActivity(CropVideoTimeActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
