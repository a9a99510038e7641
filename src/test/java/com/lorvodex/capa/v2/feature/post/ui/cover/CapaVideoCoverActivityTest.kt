package com.lorvodex.capa.v2.feature.post.ui.cover

import android.content.Intent
import android.view.View
import app.capa.videoedit.VideoEditManager
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The cover page: it shows the session video's editor preview at the caller's ratio; with no video it closes. */
@RunWith(RobolectricTestRunner::class)
class CapaVideoCoverActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        CapaSessionManager.getOrStartSession().postModel.editableVideo = null
    }

    @Test
    fun showsTheSessionVideoAtTheGivenRatio() {
        val video = EditableVideo("album").apply {
            sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 0, 3_000, validStartTime = 0, validEndTime = 3_000)))
        }
        CapaSessionManager.getOrStartSession().postModel.editableVideo = video
        val intent = Intent(RuntimeEnvironment.getApplication(), CapaVideoCoverActivity::class.java).putExtra("video_aspect_ratio", 0.75f)
        val activity = Robolectric.buildActivity(CapaVideoCoverActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertFalse(activity.isFinishing)
        assertSame(VideoEditManager.getEditor(video), activity.videoEditor)
        val preview = activity.findViewById<View>(R.id.videoCoverPreview)
        assertTrue(preview.width > 0)
        assertEquals((preview.width / 0.75f).toInt(), preview.layoutParams.height)
    }

    @Test
    fun noVideoInTheSessionCloses() {
        CapaSessionManager.getOrStartSession().postModel.editableVideo = null
        val activity = Robolectric.buildActivity(CapaVideoCoverActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
