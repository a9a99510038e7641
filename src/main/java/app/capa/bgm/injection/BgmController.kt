package app.capa.bgm.injection

import android.os.Bundle
import app.bgm.MusicBean
import app.bgm.MusicLibraryEntity
import app.core.controller.Controller
import capa.music.editor.BgmSelectEvent
import capa.music.editor.MusicEditor
import capa.music.editor.VideoBgmManager
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSession
import com.drakeet.multitype.MultiTypeAdapter
import com.example.capa.v2.components.music.event.DownloadMusic
import com.example.capa.v2.components.music.event.RequestMusic
import com.example.capa.v2.feature.entrance.event.CropViewEvent
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The background-music panel: lists the music the server recommends after the entry that turns the
 * music off, and puts the tapped music on the video once its file is on disk.
 */
class BgmController : Controller<BgmPresenter, BgmController, BgmLinker>() {
    lateinit var bgmRepo: BgmRepository
    lateinit var session: CapaSession
    lateinit var subjectRequestMusic: PublishSubject<RequestMusic>
    lateinit var recommendAdapter: MultiTypeAdapter
    lateinit var collectAdapter: MultiTypeAdapter
    lateinit var clickMusicItem: PublishSubject<BgmSelectEvent>
    lateinit var downloadMusic: PublishSubject<DownloadMusic>
    lateinit var cropViewClicked: BehaviorSubject<CropViewEvent>
    lateinit var musicEditor: MusicEditor
    lateinit var musicViewClickCancel: PublishSubject<Int>
    @JvmField
    var parentName: String? = null

    private val bgmManager = VideoBgmManager()
    private var items: List<MusicBean> = emptyList()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindList(recommendAdapter)
        subjectRequestMusic.autoDisposable(this).subscribe { loadMusic() }
        clickMusicItem.autoDisposable(this).subscribe { onMusicClicked(it) }
        downloadMusic.autoDisposable(this).subscribe { onMusicDownloaded(it) }
        subjectRequestMusic.onNext(RequestMusic())
    }

    override fun onDetach() {
        bgmManager.stopLoading()
        super.onDetach()
    }

    private fun loadMusic() {
        bgmManager.setCallback(object : VideoBgmManager.Callback {
            override fun onSuccess(list: List<MusicBean>?, isRecommended: Boolean, isFromCache: Boolean) {
                showMusic(list.orEmpty())
            }

            override fun onError(errCode: Int, errMsg: String, isFromCache: Boolean) {
                presenter.showError()
            }
        })
        bgmManager.startLoading()
    }

    private fun showMusic(list: List<MusicBean>) {
        val noMusic = MusicBean().apply {
            type = MusicLibraryEntity.CANCEL_MUSIC.type
            name = presenter.noMusicName()
        }
        // The music already on the video stays marked; with none, the entry without music is.
        val selectedId = bgmRepo.selectedMusic?.music_id
        list.forEach { it.isSelected = selectedId != null && it.music_id == selectedId }
        noMusic.isSelected = selectedId == null
        items = listOf(noMusic) + list
        presenter.showList(recommendAdapter, items)
    }

    private fun onMusicClicked(event: BgmSelectEvent) {
        val music = event.bgmItem
        items.forEach { it.isSelected = it === music }
        if (music.type == MusicLibraryEntity.CANCEL_MUSIC.type) {
            musicEditor.removeMusic()
        } else {
            music.isDownloading = true
            bgmRepo.selectedMusic = music
            bgmRepo.loadMusic(music) { downloadMusic.onNext(DownloadMusic(it, event.pos)) }
        }
        presenter.refreshList()
    }

    private fun onMusicDownloaded(event: DownloadMusic) {
        event.music.isDownloading = false
        // A later tap may have picked other music while this one downloaded.
        if (bgmRepo.selectedMusic === event.music) {
            musicEditor.applyMusic(event.music, event.pos)
        }
        presenter.refreshList()
    }
}
