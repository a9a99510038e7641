/*
 * Tests VideoMusicEditor with two hand-written fakes: Audio records the volumes and background
 * music it is given, and Player counts its play calls. applyMusic must write the background music
 * into the session's EditableVideo, pass volumes and music to the audio, and play once.
 * removeMusic must clear the repository's selection, the recorded selectMusic flag and the audio's
 * music, and play again.
 */
package capa.music.editor

import org.robolectric.RuntimeEnvironment
import app.base.capa.player.core.PlayerState
import app.bgm.MusicBean
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.util.MusicParam
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoMusicEditorTest {

    /**
     * music holds the arguments of the last addBackgroundMusic call and returns to null on
     * clearBackgroundMusic.
     */
    private class Audio : DraftManager {
        override var videoVolume = 100
        override var musicVolume = 100
        var music: Triple<MusicParam, Long, Long>? = null
        override fun applyEditableVideo(editableVideo: EditableVideo) = Unit
        override fun addBackgroundMusic(music: MusicParam, startTimeMs: Long, endTimeMs: Long) {
            this.music = Triple(music, startTimeMs, endTimeMs)
        }
        override fun clearBackgroundMusic() {
            music = null
        }
        override fun release() = Unit
    }

    /**
     * The player state is always Playing, and positionObservable completes at once with no
     * positions.
     */
    private class Player : StickerPresenter {
        var plays = 0
        override val playerState = PlayerState.Playing
        override fun play(params: StickerPresenter.PlaybackParams) {
            plays++
        }
        override fun pause() = Unit
        override fun resume() = Unit
        override fun positionObservable(): Observable<Long> = Observable.empty()
    }

    @Test
    fun applyMusicRecordsItOnTheVideoAndPlaysItAtTheChosenVolumes() {
        val session = CapaSessionManager.getOrStartSession()
        // A default EditableVideo is set on the session because the asserts below read the
        // background music back from it.
        session.postModel.editableVideo = EditableVideo.createDefault("test")
        val repo = BgmRepository(RuntimeEnvironment.getApplication(), session)
        val audio = Audio()
        val player = Player()
        val editor = VideoMusicEditor(session, repo, audio, player)
        // A video volume of 40 out of 100 should show up as originalVolume 0.4 on the recorded
        // music and as videoVolume 40 on the audio.
        editor.setVideoVolume(40)
        // A real temporary file gives the music an existing local path.
        val file = java.io.File.createTempFile("music", ".mp3")
        val music = MusicBean().apply { music_id = "m1"; localPath = file.path; music_duration = 9000 }

        editor.applyMusic(music, 2)

        val recorded = session.postModel.editableVideo!!.backgroundMusic!!
        assertEquals("m1", recorded.musicId)
        assertEquals(0.4f, recorded.originalVolume, 0.001f)
        assertEquals(9000, recorded.duration)
        assertEquals(40, audio.videoVolume)
        assertEquals(file.path, audio.music!!.first.path)
        // The music was handed to the audio with a start of 0 and an end of -1.
        assertEquals(0L to -1L, audio.music!!.second to audio.music!!.third)
        assertEquals(1, player.plays)

        // The selection is set just before removing, so the null checked afterwards shows that
        // removeMusic cleared it.
        repo.selectedMusic = music
        editor.removeMusic()
        assertNull(repo.selectedMusic)
        assertFalse(recorded.selectMusic)
        assertNull(audio.music)
        // The play count rises from 1 to 2, so removing music also plays again.
        assertTrue(player.plays == 2)
    }
}
