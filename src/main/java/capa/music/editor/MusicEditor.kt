package capa.music.editor

import app.bgm.MusicBean

/**
 * The video editor's background music: its volumes against the video's own sound, and the track
 * put on the video (VideoMusicEditor does it on the session's video and its player).
 */
interface MusicEditor {
    fun setMusicVolume(volume: Int)
    fun setVideoVolume(volume: Int)
    fun applyMusic(musicBean: MusicBean, musicPos: Int)
    fun removeMusic()
}
