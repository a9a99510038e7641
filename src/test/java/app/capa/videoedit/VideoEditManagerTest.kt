package app.capa.videoedit

import app.capa.album.di.VideoPostManager
import capa.post.session.PostSession
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One editor per video, made by the editor factory on the engine's timeline until the manager is
 * reset; a post's compile that cannot start (no engine here) ends with an empty result.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditManagerTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        VideoEditManager.reset()
    }

    @Test
    fun oneEditorPerVideoUntilResetAndAPostWithoutEngineEndsEmpty() {
        val video = EditableVideo("album").apply {
            sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 0, 3_000)))
        }
        val editor = VideoEditManager.getEditManager().getEditor(video)
        assertEquals(1, editor.timelineEditor.getClipCount())
        assertSame(editor, VideoEditManager.getEditor(video))

        val results = mutableListOf<String>()
        VideoPostManager().apply { onProcessCb = { results.add(it) } }
            .postVideo(PostSession("s1").apply { editableVideo = video })
        assertEquals(listOf(""), results)

        VideoEditManager.reset()
        assertNotSame(editor, VideoEditManager.getEditor(video))
    }
}
