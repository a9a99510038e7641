/*
 * Runs the video editor's style panel. onAttach snapshots the video's current style and canvas,
 * loads the list and subscribes to the panel's buttons. A tap on a cell goes through
 * fetchAndApply, which downloads the style's package, and then applyStyle, which puts it on the
 * video and re-marks the list. Save takes a fresh snapshot; cancel puts the snapshot back.
 * keptStyle and keptPaint are the state that save and cancel share.
 */
package capa.onekeystyle.di

import android.os.Bundle
import android.view.View
import app.base.HostActivity
import app.capa.videoedit.DraftManager
import app.capa.videoedit.EditResourceLoader
import app.capa.videoedit.StickerPresenter
import app.caption.model.SubViewHidedEvent
import app.core.controller.Controller
import app.download.config.mode.DownloadMode
import app.download2.DownloadComplete
import app.resource.cache.ResourceCache
import app.util.thread.ThreadUtils
import capa.music.editor.bgm.BgmRepository
import capa.onekey.generate.OneKeyGenerateInfo
import capa.session.CapaSession
import capa.videoedit.onekeystyle.data.StyleRepository
import com.app.resource.ResourceGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoPaintBean
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.data.StyleModel
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The video editor's style panel: lists the server's styles; a tap fetches the style's package and
 * puts it on the video (its one-key style, applied by the editor's [templateEditor]); save keeps it,
 * cancel puts the video's earlier style and canvas back.
 */
class StyleController : Controller<StyleViewHolder, StyleController, StylePresenter>() {
    /**
     * These fields are filled by the component StyleBuilder builds, through StyleDaggerComponent's
     * injectMembers, before onAttach reads them; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: HostActivity
    lateinit var audioEditor: DraftManager
    lateinit var templateEditor: EditResourceLoader
    lateinit var videoPlayer: StickerPresenter
    lateinit var adapter: MultiTypeAdapter
    lateinit var styleRepository: StyleRepository
    lateinit var session: CapaSession
    lateinit var editableVideo: EditableVideo
    lateinit var bgmRepo: BgmRepository
    lateinit var onSubViewHidded: BehaviorSubject<SubViewHidedEvent>
    lateinit var styleViewClickCancel: PublishSubject<Int>

    /**
     * The snapshot that cancel restores, so cancel returns to the state at the last save or at
     * opening. A null keptStyle means the video had no one-key style then.
     */
    private var keptStyle: StyleModel? = null
    private var keptPaint: VideoPaintBean? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The binder has to be registered before loadStyles fills the items, or the adapter cannot
        // bind StyleModel.
        adapter.register(StyleModel::class.java, StyleItemBinder { fetchAndApply(it) })
        // The snapshot is taken before any tap can change the video.
        keep()
        loadStyles()
        // The reload button only appears after a failed load, and it runs the same load again.
        presenter.reloadClicks().autoDisposable(this).subscribe { loadStyles() }
        presenter.saveClicks().autoDisposable(this).subscribe {
            keep()
            hidePanel()
        }
        // The style is restored before the canvas. CANCEL_STYLE goes out on the subject that
        // StyleBuilder wires to the editor's intEventSubject.
        presenter.cancelClicks().autoDisposable(this).subscribe {
            applyStyle(keptStyle)
            editableVideo.paintBean = keptPaint
            styleViewClickCancel.onNext(CANCEL_STYLE)
            hidePanel()
        }
    }

    private fun keep() {
        keptStyle = editableVideo.oneKeyGenerate?.styleModel()
        keptPaint = editableVideo.paintBean
    }

    /**
     * The reload button is hidden and the spinner shown. On success the list shows, and an error
     * instead hides the list and offers reload.
     */
    private fun loadStyles() {
        presenter.showReloadButton(false)
        presenter.showLoading(true)
        styleRepository.loadStyles()
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe({ styles ->
                val current = editableVideo.oneKeyGenerate?.styleModel()?.id
                // Selection goes by id, so freshly loaded objects still match the applied style.
                // For example, with styles a, b, c and the current style b, only b is marked.
                styles.forEach { it.isSelect = it.id == current }
                adapter.items = styles
                adapter.notifyDataSetChanged()
                presenter.showLoading(false)
                presenter.showStyleList(true)
            }, {
                presenter.showLoading(false)
                presenter.showStyleList(false)
                presenter.showReloadButton(true)
            })
    }

    /** Fetches the style's package (unzipped into the resource cache), then puts the style on the video. */
    private fun fetchAndApply(style: StyleModel) {
        // The request names the downloaded file and its unzip directory. Of the group's download
        // events, only the completion for this request's file passes.
        val request = ResourceCache.createUnzipRequest(style.source_url)
        ResourceGroup.toObservable(request.group().withMode(DownloadMode.DOWNLOAD_FOREGROUND).build())
            .filter { it is DownloadComplete && it.file == request.file }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe({
                // Setting this path is what sends applyStyle down the applyEditableVideo branch.
                style.resourceLocalPath = request.dir.absolutePath
                applyStyle(style)
            }, { })
    }

    /**
     * Gives the video a OneKeyGenerateInfo if it has none, so oneKeyGenerate is set after any
     * call. A style with a local path re-applies the whole editable video; a null style, or one
     * whose package was never fetched, takes the loadResource branch.
     */
    private fun applyStyle(style: StyleModel?) {
        val oneKey = editableVideo.oneKeyGenerate ?: OneKeyGenerateInfo().also { editableVideo.oneKeyGenerate = it }
        oneKey.applyStyle(style)
        if (style?.resourceLocalPath != null) templateEditor.applyEditableVideo(editableVideo) else templateEditor.loadResource("")
        // The adapter's items are List<Any>, so the styles are picked out by type before they are
        // re-marked against the new style's id.
        adapter.items.filterIsInstance<StyleModel>().forEach { it.isSelect = it.id == style?.id }
        adapter.notifyDataSetChanged()
    }

    /**
     * The panel is hidden, not detached, so its subscriptions stay live. The event tells the
     * editor that a sub view closed.
     */
    private fun hidePanel() {
        presenter.view.visibility = View.GONE
        onSubViewHidded.onNext(SubViewHidedEvent())
    }

    private companion object {
        const val CANCEL_STYLE = 11
    }
}
