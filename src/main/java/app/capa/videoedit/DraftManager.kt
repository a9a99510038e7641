package app.capa.videoedit

import app.util.MusicParam
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo

/**
 * The audio of the video being edited: the volumes (0 to 100) of its own sound and of the
 * background music, and the music track itself, clipped from [addBackgroundMusic]'s start to end
 * (ms, end -1: the whole file).
 */
interface DraftManager {
    var videoVolume: Int
    var musicVolume: Int

    /** Puts the music and volumes saved in [editableVideo] on the timeline. */
    fun applyEditableVideo(editableVideo: EditableVideo)

    fun addBackgroundMusic(music: MusicParam, startTimeMs: Long, endTimeMs: Long)

    fun clearBackgroundMusic()

    fun release()
}
