/*
 * Applies background music and the main video track's volume to a Xav timeline. applyEditableVideo
 * reads the saved clip range and volumes from an EditableVideo and hands them to
 * addBackgroundMusic. Like clearBackgroundMusic, that method runs its timeline change on the
 * EditorActionExecutor's worker. Adding music first clears the existing music track, then inserts
 * the chosen clip repeatedly until it covers the timeline length. The volume properties pass
 * integers straight through to the timeline and the track.
 */
package app.capa.videoedit.music

import android.media.MediaMetadataRetriever
import capa.session.CapaSessionManager
import app.capa.videoedit.DraftManager
import app.capa.videoedit.player.toMusicParam
import app.util.MusicParam
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.videotoolbox.editor.EditorActionExecutor
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditTrack
import com.lorvodex.library.videoedit.XavEditWrapper
import kotlin.math.ceil

class BackgroundMusicEditor(
    private val actionExecutor: EditorActionExecutor,
    private val timeline: XavEditTimeline,
) : DraftManager {

    override var videoVolume: Int
        get() = timeline.mainTrackVolume
        set(value) {
            timeline.mainTrackVolume = value
        }

    override var musicVolume: Int
        get() = getMusicTrack()?.volume ?: 0
        set(value) {
            getMusicTrack()?.volume = value
        }

    override fun applyEditableVideo(editableVideo: EditableVideo) {
        val clipRange = CapaSessionManager.getClipRange(editableVideo.backgroundMusic)
        val startTimeMs = clipRange.first
        val endTimeMs = clipRange.second
        editableVideo.backgroundMusic.toMusicParam()?.let {
            it.videoVolume = editableVideo.videoVolume
            addBackgroundMusic(it, startTimeMs, endTimeMs)
        }
        // A volume of exactly 0.5 leaves the timeline as it is; any other fraction is scaled to an
        // integer, so 0.3 becomes 30.
        if (editableVideo.videoVolume != 0.5f) {
            videoVolume = (100 * editableVideo.videoVolume).toInt()
        }
    }

    override fun release() {
        backgroundMusic = null
    }

    override fun clearBackgroundMusic() {
        actionExecutor.executeOnWorker { removeMusicTrack(timeline) }
    }

    override fun addBackgroundMusic(music: MusicParam, startTimeMs: Long, endTimeMs: Long) {
        actionExecutor.executeOnWorker { addMusicToTimeline(music, startTimeMs, endTimeMs) }
    }

    /**
     * The track at getTrack(1, 0) is the one treated as the music track throughout this class,
     * including when insertMusicClips reuses it.
     */
    private fun getMusicTrack(): XavEditTrack? {
        return timeline.getTrack(1, 0)
    }

    /**
     * 将多段音乐添加到音轨上
     */
    private fun insertMusicClips(timeline: XavEditTimeline, music: MusicParam, startTimeMs: Long = 0L, endTimeMs: Long = -1L) {
        val clipLength = endTimeMs - startTimeMs
        // A non-positive range, such as the default 0 to -1, means the whole file is used, so its
        // duration is looked up instead.
        val musicLength = if (clipLength > 0) {
            clipLength
        } else {
            getFileDurationMs(music.path)
        }
        // Enough copies to cover the timeline: a 25000 ms timeline with a 10000 ms clip gives
        // ceil(2.5) = 3 insertions.
        val repeatCount = ceil(timeline.duration.toFloat() / musicLength).toFloat().toInt()
        val musicTrackVolume = (music.volume * 100).toInt()
        val mainTrackVolume = (music.videoVolume * 100).toInt()
        // Reuses the existing music track when there is one, otherwise appends a new one.
        val bgMusicTrack = getMusicTrack() ?: timeline.appendTrack(1)
        repeat(repeatCount) {
            bgMusicTrack?.insertClipInRange(music.path, startTimeMs, endTimeMs)
            bgMusicTrack?.volume = musicTrackVolume
        }
        this.timeline.mainTrackVolume = mainTrackVolume
    }

    private var backgroundMusic: MusicParam? = null

    private fun addMusicToTimeline(music: MusicParam, startTimeMs: Long = 0L, endTimeMs: Long = -1L): Boolean {
        // 移除旧音乐
        removeMusicTrack(timeline)
        insertMusicClips(timeline, music, startTimeMs, endTimeMs)
        return true
    }

    private fun removeMusicTrack(timeline: XavEditTimeline): Boolean {
        getMusicTrack()?.clearTrack()
        backgroundMusic = null
        return true
    }

    private fun getFileDurationMs(file: String): Long {
        // Duration falls back to 1 ms when neither XavEditWrapper nor MediaMetadataRetriever
        // yields one, which keeps the divisor in insertMusicClips nonzero.
        val stub = 1L
        var duration = stub
        val fileInfo = XavEditWrapper.getAVFileInfo(file)
        duration = if (fileInfo != null) {
            fileInfo.duration
        } else {
            try {
                val mMetadataRetriever = MediaMetadataRetriever()
                mMetadataRetriever.setDataSource(file)
                val dur = mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                dur?.toLong() ?: stub
            } catch (e: RuntimeException) {
                stub
            }
        }
        return duration
    }
}
