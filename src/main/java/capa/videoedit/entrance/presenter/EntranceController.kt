package capa.videoedit.entrance.presenter

import android.os.Bundle
import app.base.HostActivity
import app.bgm.MusicBean
import app.caption.model.EntranceClickEvent
import app.core.controller.Controller
import capa.music.editor.MusicEditor
import capa.music.editor.bgm.BgmRepository
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.AutoDispose
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The video editor's entrance bar: each tool's tap goes on the editor's entrance channel
 * ([entranceViewClicked]), where the panel of that tool opens; a music the capture page suggests
 * shows on the bar's music tip.
 */
class EntranceController : Controller<EntrancePresenter2, EntranceController, EntrancePresenter>() {
    lateinit var entranceViewClicked: BehaviorSubject<EntranceClickEvent>
    lateinit var editableVideo: EditableVideo
    lateinit var activity: HostActivity
    lateinit var bgmRepo: BgmRepository
    lateinit var musicEditor: MusicEditor
    lateinit var showCaptureMusicTip: PublishSubject<MusicBean>
    lateinit var loadingCaptureMusicTip: PublishSubject<Boolean>
    lateinit var tipPlayMusic: PublishSubject<MusicBean>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.showTemplateCropEntrance(editableVideo.videoTemplate != null)
        presenter.observeEntranceClicks().`as`(AutoDispose.autoDisposable(this)).subscribe { entranceViewClicked.onNext(it) }
        showCaptureMusicTip.`as`(AutoDispose.autoDisposable(this)).subscribe { presenter.showMusicTip(it) }
    }
}
