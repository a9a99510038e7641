/*
 * Keeps BgmRepository's selection and volumes, the editable post model, the DraftManager audio mix
 * and the StickerPresenter player in step. Volumes are integer percentages in the repository and
 * audio editor and fractions on the model. applyMusic stores a new CapaMusicBean, re-pushes both
 * volumes, passes its clip range to the audio editor and restarts playback; removeMusic reverses
 * the selection.
 */
package capa.music.editor

import com.lorvodex.capa.lib.newcapa.session.CapaMusicBean
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo

import app.bgm.MusicBean
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.player.toMusicParam
import capa.core.timeformat.CapaFileType
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSession
import capa.session.CapaSessionManager

class VideoMusicEditor(
    val session: CapaSession,
    val bgmRepo: BgmRepository,
    val audioEditor: DraftManager,
    val videoPlayer: StickerPresenter
) : MusicEditor {

    var selectPosition = 0

    private val workingDirectory: String = CapaFileType.CAPA_PRIVATE_FOLDER.filePath

    init {
        bgmRepo.selectedMusic?.let { musicBean ->
            // apply the loaded music only if it is still the selected one
            bgmRepo.loadMusic(musicBean) { musicInfo ->
                if (musicInfo.music_id == bgmRepo.selectedMusic?.music_id) {
                    // For a video template the mix is set to full music and muted original audio
                    // before applyMusic, so the new bean is built from 100 and 0.
                    if (session.postModel.editableVideo?.videoTemplate != null) {
                        bgmRepo.updateMusicVolume(100)
                        bgmRepo.updateVideoVolume(0)
                        session.postModel.editableVideo?.backgroundMusic?.musicVolume = 1f
                    }
                    applyMusic(musicInfo, 1)
                }
            }
        }
    }

    /**
     * The model receives a fraction, so 50 becomes 0.5f; the repository and audio editor keep the
     * raw percentage.
     */
    override fun setMusicVolume(volume: Int) {
        bgmRepo.updateMusicVolume(volume)
        audioEditor.musicVolume = volume
        bgmRepo.editableModel?.backgroundMusic?.musicVolume = volume.toFloat() / 100
    }

    override fun setVideoVolume(volume: Int) {
        bgmRepo.updateVideoVolume(volume)
        audioEditor.videoVolume = volume
        if (bgmRepo.editableModel is EditableVideo) {
            (bgmRepo.editableModel as EditableVideo).videoVolume = volume.toFloat() / 100
        }
        audioEditor.videoVolume = volume
        bgmRepo.editableModel?.backgroundMusic?.originalVolume = volume.toFloat() / 100
    }

    override fun applyMusic(musicBean: MusicBean, musicPos: Int) {
        //apply data
        val range = CapaSessionManager.resolveMusicClipRange(musicBean, session.postModel.editableVideo?.backgroundMusic)
        val startTime = range.first
        val endTime = range.second
        
        // Without an editable model nothing is stored and the player falls back to a 0 to -1 clip;
        // a null id or md5 becomes an empty string.
        bgmRepo.editableModel?.let {
            it.backgroundMusic = CapaMusicBean(
                musicBean.music_id ?: "",
                bgmRepo.videoVolume / 100f,
                bgmRepo.musicVolume / 100f,
                musicBean.fileUrl(),
                musicBean.name,
                musicBean.categoryId(),
                musicBean.sourceType(),
                musicPos,
                true,
                musicBean.singer,
                musicBean.isCollected,
                musicBean.bgmType,
                musicBean.img,
                clipStartTime = startTime,
                clipEndTime = endTime,
                musicMd5 = musicBean.md5() ?: "",
            )
        }
        bgmRepo.editableModel?.backgroundMusic?.duration = musicBean.music_duration
        // Re-applying the repository volumes pushes them to the audio editor and rewrites the
        // fractions on the new bean.
        setVideoVolume(bgmRepo.videoVolume)
        setMusicVolume(bgmRepo.musicVolume)

        // commit to player
        val startClip = bgmRepo.editableModel?.backgroundMusic?.clipStartTime ?: 0L
        val endClip = bgmRepo.editableModel?.backgroundMusic?.clipEndTime ?: -1L
        val param = bgmRepo.editableModel?.backgroundMusic.toMusicParam()
        // When no param can be built, nothing is added to the audio editor but playback still
        // restarts.
        param?.let {
            it.updatePlayMode(
                if (session.postModel.editableVideo?.oneKeyGenerate != null) {
                    it.playMode()
                } else {
                    it.playMode()
                }
            )
            audioEditor.addBackgroundMusic(it, startClip, endClip)
        }
        videoPlayer.play(StickerPresenter.PlaybackParams(autoPlay = true))
    }

    override fun removeMusic() {
        // The bean stays on the model with selectMusic false rather than being removed, while the
        // audio editor drops the track.
        bgmRepo.selectedMusic = null
        bgmRepo.editableModel?.backgroundMusic?.selectMusic = false
        audioEditor.clearBackgroundMusic()
        videoPlayer.play(StickerPresenter.PlaybackParams(autoPlay = true))
    }
}
