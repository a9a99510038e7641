package app.capa.videoedit.music

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.util.MusicParam
import com.lorvodex.capa.lib.newcapa.session.CapaMusicBean
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.videotoolbox.editor.EditorActionExecutor
import com.lorvodex.library.videoedit.XavEditTimeline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Background music on the engine's timeline: repeated to cover the video, at its volumes, and
 * taken off again.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundMusicEditorTest {

    @Test
    fun musicIsRepeatedOverTheVideoAtItsVolumesAndRemoved() {
        val timeline = XavEditTimeline.createTimelineWithRes(720, 1280)
        timeline.mainTrack.insertClipInRange("/sdcard/clip.mp4", 0, 10_000)
        val main = Handler(Looper.getMainLooper())
        val editor = BackgroundMusicEditor(EditorActionExecutor(main, main), timeline)

        // A 4 s piece of music over a 10 s video is put on the music track three times.
        editor.addBackgroundMusic(MusicParam("/sdcard/song.mp3", 0.8f, 0.3f), 0, 4_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, timeline.getTrack(1, 0).clipCount)
        assertEquals(80, editor.musicVolume)
        assertEquals(30, editor.videoVolume)

        // Another piece replaces it rather than adding to it.
        editor.addBackgroundMusic(MusicParam("/sdcard/other.mp3", 0.5f, 0.5f), 0, 6_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, timeline.getTrack(1, 0).clipCount)

        editor.clearBackgroundMusic()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, timeline.getTrack(1, 0).clipCount)
        assertEquals(10_000, timeline.duration)
    }

    @Test
    fun aDraftWithMusicKeepsItsVideoVolume() {
        val timeline = XavEditTimeline.createTimelineWithRes(720, 1280)
        timeline.mainTrack.insertClipInRange("/sdcard/clip.mp4", 0, 10_000)
        // The engine's work runs on its own thread, after the caller's own steps.
        val worker = HandlerThread("worker").apply { start() }
        shadowOf(worker.looper).pause()
        val editor = BackgroundMusicEditor(EditorActionExecutor(Handler(worker.looper), Handler(Looper.getMainLooper())), timeline)
        val song = File.createTempFile("song", ".mp3")
        val draft = EditableVideo("draft").apply {
            backgroundMusic = CapaMusicBean(filePath = song.path, selectMusic = true, clipEndTime = 4_000)
            videoVolume = 0.8f
        }

        editor.applyEditableVideo(draft)
        shadowOf(worker.looper).idle()
        assertEquals(80, editor.videoVolume)
        worker.quit()
    }
}
