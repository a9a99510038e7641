package app.music.linker.bgm

import android.os.Bundle
import android.view.View
import app.base.HostActivity
import app.caption.model.SubViewHidedEvent
import app.core.controller.Controller
import capa.session.CapaSession
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ui.toast.ToastUtils
import com.lorvodex.capa.lib.R

/**
 * The music panel's host: the music tab (the music list) and the volume tab (the video's own sound
 * against the music). Cancel puts back what the panels changed since the host opened; save keeps
 * it. Either closes the host (the panels hear which on [musicViewClickCancel]).
 */
class BgmLayoutController : Controller<BgmLayoutHolder, BgmLayoutController, BgmLayoutLinker>() {
    lateinit var postSession: CapaSession
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    lateinit var musicViewClickCancel: PublishSubject<Int>
    lateinit var activity: HostActivity

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        showMusicTab()
        presenter.musicTabClicks().autoDisposable(this).subscribe { showMusicTab() }
        presenter.volumeTabClicks().autoDisposable(this).subscribe { showVolumeTab() }
        presenter.cancelClicks().autoDisposable(this).subscribe { close(CLOSE_CANCEL) }
        presenter.saveClicks().autoDisposable(this).subscribe { close(CLOSE_SAVE) }
        linker?.component?.cropViewClicked()?.autoDisposable(this)?.subscribe {
            if (it.show) linker?.showCrop() else linker?.hideCrop()
        }
    }

    /** The music list can be changed unless the video's template brings its own music. */
    fun isBgmEnabled() = postSession.postModel.editableVideo?.videoTemplate == null

    /** The volumes are set against music: the tab opens once the video has some. */
    fun isVolumeEnabled() = postSession.postModel.editableVideo?.backgroundMusic?.selectMusic == true

    private fun showMusicTab() {
        val linker = linker ?: return
        if (!isBgmEnabled()) {
            showVolumeTab()
            return
        }
        linker.showBgm()
        presenter.resetVolumeTab()
        presenter.getMusicTab().isSelected = true
    }

    private fun showVolumeTab() {
        val linker = linker ?: return
        if (!isVolumeEnabled()) {
            ToastUtils.showDarkBottom(activity.getString(R.string.capa_bgm_volume_needs_music))
            return
        }
        linker.showVolume()
        presenter.getMusicTab().isSelected = false
        presenter.getVolumeTab().isSelected = true
    }

    private fun close(how: Int) {
        linker?.hideCrop()
        musicViewClickCancel.onNext(how)
        presenter.getBgmLayout().visibility = View.GONE
        onSubViewHided.onNext(SubViewHidedEvent())
    }

    companion object {
        /** Sent on [musicViewClickCancel] when the host closes: kept, or put back. */
        const val CLOSE_SAVE = 0
        const val CLOSE_CANCEL = 1
    }
}
