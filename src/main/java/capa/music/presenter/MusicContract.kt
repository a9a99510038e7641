/*
 * Declares the two sides of a presenter–view pair for background music on a video. The presenter
 * side covers playback, the chosen track, volume, start time and seeking. The view side exposes
 * the application, the volume panel, the draft and progress or panel state. Implementations are
 * linked through MusicView.setPresenter.
 */
package capa.music.presenter

import android.app.Application
import app.bgm.BgmModel
import app.bgm.MusicBean
import app.modules.capa.lib.draft.CapaVideoDraft
import capa.view.MusicVolumePanel

class MusicContract {
    interface MusicPresenter {
        fun start()
        fun stop()
        fun pause()
        fun play()
        fun reset()
        fun release()
        /**
         * A null result means no track is set.
         */
        fun getMusic(): MusicBean?
        fun setMusic(musicBean: MusicBean)
        fun setVolume(volume: Int)
        fun setStartTime(volume: Int)
        fun seekTo(newProgress: Int)
        fun getCurrentProgress(): Int
        fun getDuration(): Int
        fun togglePlay()
        fun isUsingMusic(): Boolean
    }

    interface MusicView {
        fun getApplication(): Application
        fun getVideoEditor(): MusicVolumePanel
        fun showProgress()
        fun hideProgress()
        fun setPanelVisible(isShow: Boolean)
        fun setPresenter(presenter: MusicPresenter)
        fun resetPlayer()
        /**
         * bgmModel is nullable, so implementations must handle a video change that comes without a
         * music model.
         */
        fun onVideoChanged(newVideoPath: String, bgmModel: BgmModel?)
        fun setVolume(volume: Int)
        fun hideLoading()
        fun getProgress(): Int
        fun getRecorder(): CapaVideoDraft
        fun setProgress(progress: Int)
        fun setUsingMusic(isUsingMusic: Boolean)
    }
}
