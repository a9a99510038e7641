/*
 * Runs the background-music panel: recommended music comes from VideoBgmManager, a category's
 * pages from MusicListPresenter through the MusicListView callbacks, and showMusic draws each
 * result behind a fresh no-music entry. A tap sets BgmRepository's selected music and starts its
 * download; the download event applies it only if it is still the selected one. Each
 * musicViewClickCancel emission retakes a snapshot of the video's music, so a cancel can put it
 * back.
 */
package app.capa.bgm.injection

import android.os.Bundle
import app.bgm.BgmCategory
import app.bgm.BgmResponse
import app.bgm.MusicBean
import app.bgm.MusicLibraryEntity
import app.core.controller.Controller
import app.music.linker.bgm.BgmLayoutController
import app.music.list.presenter.MusicListPresenter
import app.util.thread.ThreadUtils
import capa.callback.MusicListView
import capa.music.editor.BgmSelectEvent
import capa.music.editor.MusicEditor
import capa.music.editor.VideoBgmManager
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSession
import capa.state.api.ApiConfig
import com.google.gson.Gson
import com.lorvodex.capa.lib.newcapa.session.CapaMusicBean
import com.drakeet.multitype.MultiTypeAdapter
import com.example.capa.v2.components.music.event.DownloadMusic
import com.example.capa.v2.components.music.event.RequestMusic
import com.example.capa.v2.feature.entrance.event.CropViewEvent
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

/**
 * The background-music panel: lists the music the server recommends (or, once a category tab is
 * tapped, that category's music page by page) after the entry that turns the music off, and puts
 * the tapped music on the video once its file is on disk.
 */
class BgmController : Controller<BgmPresenter, BgmController, BgmLinker>(), MusicListView {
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
    /**
     * What the list shows; after showMusic its first entry is always the no-music entry, which
     * showList drops before appending a page.
     */
    private var items: List<MusicBean> = emptyList()
    /**
     * Holds this controller weakly as its MusicListView and answers category pages through
     * showList, showEmpty, showError and showLoadMoreError.
     */
    private val musicListPresenter = MusicListPresenter(WeakReference(this))
    /**
     * In tab order after the recommended tab, so tab i shows categories[i - 1].
     */
    private var categories: List<BgmCategory> = emptyList()

    /** The category shown, null for the recommended music. */
    private var category: BgmCategory? = null
    /**
     * Set while a category page is requested and cleared by each answer, so reaching the list end
     * again sends no second request.
     */
    private var pageLoading = false

    /**
     * The music on the video when the panel's host last opened (the library's and the video's own,
     * with its crop), and its place in the list.
     */
    private var keptMusic: MusicBean? = null
    private var keptVideoMusic: CapaMusicBean? = null
    /**
     * keptPos is selectedPos, the last tapped entry's position, as it stood at the snapshot.
     */
    private var keptPos = 0
    private var selectedPos = 0
    /**
     * Starts true, so reaching the list end does nothing until a category's first page has
     * answered.
     */
    private var noMorePages = true

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindList(recommendAdapter)
        presenter.onListEnd { loadNextPage() }
        loadCategories()
        subjectRequestMusic.autoDisposable(this).subscribe { loadMusic() }
        clickMusicItem.autoDisposable(this).subscribe { onMusicClicked(it) }
        keepMusic()
        // The snapshot is retaken after the optional put-back, so the next cancel returns to the
        // music chosen when the host last closed.
        musicViewClickCancel.autoDisposable(this).subscribe {
            if (it == BgmLayoutController.CLOSE_CANCEL) putBackMusic()
            keepMusic()
        }
        downloadMusic.autoDisposable(this).subscribe { onMusicDownloaded(it) }
        // Sent after the subscription above, since a PublishSubject does not replay to later
        // subscribers; this starts the recommended load.
        subjectRequestMusic.onNext(RequestMusic())
    }

    override fun onDetach() {
        bgmManager.stopLoading()
        musicListPresenter.onInactive()
        super.onDetach()
    }

    private fun loadMusic() {
        bgmManager.setCallback(object : VideoBgmManager.Callback {
            override fun onSuccess(list: List<MusicBean>?, isRecommended: Boolean, isFromCache: Boolean) {
                // Answers arriving after a category tab was picked are dropped, so they cannot
                // replace that category's list.
                if (category == null) showMusic(list.orEmpty())
            }

            override fun onError(errCode: Int, errMsg: String, isFromCache: Boolean) {
                if (category == null) presenter.showError()
            }
        })
        bgmManager.startLoading()
    }

    /** The library's categories, as tabs after the recommended music; without them no tabs show. */
    private fun loadCategories() {
        ApiConfig.getMusicService().getVideoBgmCategories()
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe({ json ->
                val response = Gson().fromJson(json, BgmResponse::class.java)
                // Any result other than 0, or missing data, leaves no categories and then no tabs
                // at all, not even the recommended one.
                categories = if (response?.result == 0) response.data.orEmpty() else emptyList()
                val titles = categories.map { it.getName() }
                presenter.showCategories(if (titles.isEmpty()) titles else listOf(presenter.recommendedName()) + titles) {
                    // Tab 0 is the recommended music; with categories [A, B] the tabs are
                    // recommended, A, B, and tab 2 shows B.
                    showCategory(if (it == 0) null else categories[it - 1])
                }
            }, { presenter.showCategories(emptyList()) {} })
    }

    private fun showCategory(shown: BgmCategory?) {
        category = shown
        if (shown == null) {
            subjectRequestMusic.onNext(RequestMusic())
        } else {
            pageLoading = true
            // true asks for the first page, which replaces the list in showList.
            musicListPresenter.dispatchAction(MusicListPresenter.LoadPageAction(true, shown))
        }
    }

    private fun loadNextPage() {
        val shown = category ?: return
        if (pageLoading || noMorePages) return
        pageLoading = true
        // Advances the presenter's page before asking for it with false, which showList appends.
        musicListPresenter.dispatchAction(MusicListPresenter.NextPageAction())
        musicListPresenter.dispatchAction(MusicListPresenter.LoadPageAction(false, shown))
    }

    override fun showList(list: List<MusicBean>, isFirstPage: Boolean, noMore: Boolean, isFaved: Boolean) {
        pageLoading = false
        noMorePages = noMore
        // Later pages go after the current music without its old no-music entry, since showMusic
        // adds a new one: [none, m1, m2] plus page [m3] becomes [none, m1, m2, m3].
        showMusic(if (isFirstPage) list else items.drop(1) + list)
    }

    override fun showEmpty(show: Boolean) {
        // An empty first page with no more pages, so only the no-music entry shows and paging
        // stops.
        if (show) showList(emptyList(), true, true)
    }

    override fun showError(show: Boolean) {
        pageLoading = false
        if (show) presenter.showError()
    }

    override fun showLoadMoreError() {
        pageLoading = false
        presenter.showLoadMoreError()
    }

    private fun showMusic(list: List<MusicBean>) {
        val noMusic = MusicBean().apply {
            type = MusicLibraryEntity.CANCEL_MUSIC.type
            name = presenter.noMusicName()
        }
        // The music already on the video stays marked; with none, the entry without music is.
        val selectedId = bgmRepo.selectedMusic?.music_id
        // Matched by music_id, not identity, so the mark survives a reload; no music entry is
        // marked while nothing is selected.
        list.forEach { it.isSelected = selectedId != null && it.music_id == selectedId }
        noMusic.isSelected = selectedId == null
        items = listOf(noMusic) + list
        presenter.showList(recommendAdapter, items)
    }

    private fun keepMusic() {
        keptMusic = bgmRepo.selectedMusic
        keptVideoMusic = session.postModel.editableVideo?.backgroundMusic
        keptPos = selectedPos
    }

    /** The host was cancelled: the music it opened with goes back on the video (or none). */
    private fun putBackMusic() {
        val kept = keptMusic
        // Nothing was chosen since the snapshot (same object), so the video already has the kept
        // music.
        if (bgmRepo.selectedMusic === kept) return
        // Marked by identity: with no kept music the no-music entry, else the kept object itself.
        items.forEach { it.isSelected = if (kept == null) it.type == MusicLibraryEntity.CANCEL_MUSIC.type else it === kept }
        selectedPos = keptPos
        if (kept == null) {
            musicEditor.removeMusic()
        } else {
            bgmRepo.selectedMusic = kept
            // Back on the video as it was, so its crop is applied with it.
            session.postModel.editableVideo?.backgroundMusic = keptVideoMusic
            musicEditor.applyMusic(kept, keptPos)
        }
        presenter.refreshList()
    }

    private fun onMusicClicked(event: BgmSelectEvent) {
        val music = event.bgmItem
        // A tap on the music already on the video opens its crop.
        val onVideo = session.postModel.editableVideo?.backgroundMusic
        // Skipped while the tapped music is still downloading, so a second tap during its download
        // starts it again.
        if (!music.isDownloading && onVideo?.selectMusic == true && onVideo.musicId == music.music_id) {
            cropViewClicked.onNext(CropViewEvent(true))
            return
        }
        selectedPos = event.pos
        items.forEach { it.isSelected = it === music }
        if (music.type == MusicLibraryEntity.CANCEL_MUSIC.type) {
            musicEditor.removeMusic()
        } else {
            // Cleared in onMusicDownloaded; the repository's callback reaches it through
            // downloadMusic with the tapped position.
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
            // Otherwise nothing is applied; the list is still refreshed to drop the downloading
            // mark.
            musicEditor.applyMusic(event.music, event.pos)
        }
        presenter.refreshList()
    }
}
