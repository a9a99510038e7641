package capa.music.volume.ui

import android.os.Bundle
import app.core.controller.Controller
import app.music.linker.bgm.BgmLayoutController
import capa.music.editor.MusicEditor
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.post.editimage.AdjustConfigSeekBar
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The music panel's volume tab. One bar shares the sound between the video's own sound (its left
 * value) and the music (the rest of 100); a template video, whose own sound is off, sets the
 * music's volume alone. The volumes go to the editor's music (and so to the video); when the panel
 * is cancelled they go back to what they were when it opened.
 */
class VolumeController : Controller<VolumeLayoutPresenter, VolumeController, VolumePresenter>() {
    lateinit var musicEditor: MusicEditor
    lateinit var session: CapaSession
    lateinit var bgmRepo: BgmRepository
    lateinit var editableVideo: EditableVideo
    lateinit var musicViewClickCancel: PublishSubject<Int>

    private var keptVideoVolume = 0
    private var keptMusicVolume = 0

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val isTemplate = editableVideo.videoTemplate != null
        presenter.updateLayoutVisibility(isTemplate)
        keepVolumes()
        presenter.getCombineSeekBar().apply {
            enableCombineMode()
            setZeroToHundredMode(true)
            setOnSeekBarChangeListener(listener { setVolumes(it, 100 - it) })
            setProgressValue(bgmRepo.videoVolume.toFloat())
        }
        presenter.getTemplateSeekBar().apply {
            setZeroToHundredMode(true)
            setOnSeekBarChangeListener(listener { setVolumes(bgmRepo.videoVolume, it) })
            setProgressValue(bgmRepo.musicVolume.toFloat())
        }
        musicViewClickCancel.autoDisposable(this).subscribe {
            if (it == BgmLayoutController.CLOSE_CANCEL) {
                setVolumes(keptVideoVolume, keptMusicVolume)
                presenter.getCombineSeekBar().setProgressValue(keptVideoVolume.toFloat())
                presenter.getTemplateSeekBar().setProgressValue(keptMusicVolume.toFloat())
            }
            keepVolumes()
        }
    }

    private fun listener(onChange: (Int) -> Unit) = object : AdjustConfigSeekBar.OnProgressChangeListener {
        override fun onProcessChanged(seekBar: AdjustConfigSeekBar, process: Float) = onChange(process.toInt())
    }

    private fun keepVolumes() {
        keptVideoVolume = bgmRepo.videoVolume
        keptMusicVolume = bgmRepo.musicVolume
    }

    private fun setVolumes(video: Int, music: Int) {
        if (video == bgmRepo.videoVolume && music == bgmRepo.musicVolume) return
        musicEditor.setVideoVolume(video)
        musicEditor.setMusicVolume(music)
    }
}
