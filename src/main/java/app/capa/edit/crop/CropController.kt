package app.capa.edit.crop

import android.os.Bundle
import android.view.View
import app.base.HostActivity
import app.capa.edit.text.EditRecord
import app.capa.videoedit.BackgroundEditor
import app.capa.videoedit.FilterEditor
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.caption.model.ClipSelectEvent
import app.caption.model.PlayTypeEvent
import app.caption.model.RefreshTransitionEvent
import app.caption.model.SpeedChangeEvent
import app.caption.model.SubViewHidedEvent
import app.caption.model.TransitionIconClickEvent
import app.core.controller.Controller
import app.util.thread.ThreadUtils
import capa.videoedit.crop.ui.thumb.SliceThumbAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.data.SliceThumbBean
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever
import video.thumbnail.VideoThumbnailRetriever

/**
 * The video editor's crop panel: its list shows the video's clips by their frames, a tap on one makes
 * it the edited clip (ClipSelectEvent), whose kept part the range bar then shows; its range bar shows the edited slice over its whole source with the
 * kept part chosen; done trims the slice to the chosen part (the video's in/out, which the next step
 * hands on to the post) and closes the panel, cancel shows the kept part again and closes it. Its
 * speed button opens the speed part on the slice, its transition button (when a clip follows) the
 * transition part for the cut after it; a part closes when it says so on childPanelHidden. The speed
 * and transition parts follow the clip picked in the list.
 */
class CropController : Controller<LoginApi, CropController, CropModule>() {
    lateinit var activity: HostActivity
    lateinit var clipEditor: TimelineEditor
    lateinit var filterEditor: FilterEditor
    lateinit var canvasEditor: BackgroundEditor
    lateinit var videoPlayer: StickerPresenter
    lateinit var editState: TextEditDataSource
    lateinit var editableVideo: EditableVideo
    lateinit var undoService: EditRecord
    lateinit var thumbService: ThumbnailRetriever
    lateinit var childPanelHidden: PublishSubject<EditState>
    lateinit var onChangeSelectClip: PublishSubject<ClipSelectEvent>
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    lateinit var refreshAllTransition: BehaviorSubject<Unit>
    lateinit var refreshOneTransition: PublishSubject<RefreshTransitionEvent>
    lateinit var onSpeedChanged: PublishSubject<SpeedChangeEvent>
    lateinit var onClickTransition: PublishSubject<TransitionIconClickEvent>
    lateinit var swapVideoItem: PublishSubject<SwapVideoItemEvent>
    lateinit var refreshTitleEvent: PublishSubject<Unit>
    lateinit var playTypeEvent: PublishSubject<PlayTypeEvent>

    private val sliceIndex: SliceIndexHolder
        get() = linker!!.component.cropEditController()

    private val thumbAdapter = MultiTypeAdapter()
    private var thumbs: List<SliceThumbBean> = emptyList()

    /** Takes the open speed or transition part off the panel; null when none is open. */
    private var closeChildPanel: (() -> Unit)? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        sliceIndex.editableVideo = editableVideo
        if (editableVideo.sliceList.isEmpty()) return
        showKeptRange()
        showSliceThumbs()
        presenter.showTransitionEntry(sliceIndex.currentEditIndex < editableVideo.sliceList.size - 1)
        onChangeSelectClip.autoDisposable(this).subscribe { selectClip(it.index) }
        presenter.doneClicks().autoDisposable(this).subscribe {
            val index = sliceIndex.currentEditIndex
            val layout = presenter.getCropVideoLayout()
            clipEditor.trimClip(index, layout.startMs, layout.endMs)
            clipEditor.changeClipTimeRange(index, layout.startMs, layout.endMs)
            hidePanel()
        }
        presenter.cancelClicks().autoDisposable(this).subscribe {
            showKeptRange()
            hidePanel()
        }
        presenter.speedClicks().autoDisposable(this).subscribe {
            openChildPanel { linker?.removeSpeedView() }
            linker?.addSpeedView()
            onChangeSelectClip.onNext(ClipSelectEvent(sliceIndex.currentEditIndex))
        }
        presenter.transitionClicks().autoDisposable(this).subscribe {
            onClickTransition.onNext(TransitionIconClickEvent(sliceIndex.currentEditIndex))
        }
        onClickTransition.autoDisposable(this).subscribe { event ->
            sliceIndex.setCurrentIndex(event.index)
            if (linker?.isTransitionAttached() == true) return@subscribe
            openChildPanel { linker?.removeTransitionView() }
            linker?.addTransitionView()
        }
        childPanelHidden.filter { it === EditState.Idle }.autoDisposable(this).subscribe {
            closeChildPanel?.invoke()
            closeChildPanel = null
        }
    }

    /** One row a clip, the edited one marked; each row's frames load from the clip's file. */
    private fun showSliceThumbs() {
        thumbAdapter.register(SliceThumbBean::class.java, SliceThumbAdapter({ onChangeSelectClip.onNext(ClipSelectEvent(it)) }))
        thumbs = editableVideo.sliceList.indices.map { SliceThumbBean(it == sliceIndex.currentEditIndex) }
        thumbAdapter.items = thumbs
        presenter.showSliceList(thumbAdapter)
        thumbs.forEachIndexed { index, bean -> loadThumbs(index, bean) }
    }

    /** Frames spread over the clip's kept part; a clip whose frames cannot be read shows none. */
    private fun loadThumbs(index: Int, bean: SliceThumbBean) {
        val source = editableVideo.sliceList[index].videoSource
        val step = (source.endTime - source.startTime) / THUMB_COUNT
        val timestamps = LongArray(THUMB_COUNT) { source.startTime + it * step }
        val retriever = VideoThumbnailRetriever.create(source.videoPath)
        retriever.getFrames(timestamps, THUMB_SIZE, THUMB_SIZE, null).toList()
            .doFinally { retriever.release() }
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe({ frames ->
                bean.thumbList.addAll(frames)
                thumbAdapter.notifyItemChanged(index, SliceThumbAdapter.PAYLOAD_UPDATE_IMAGE)
            }, {})
    }

    /**
     * Makes the clip at [index] the edited one: the range bar shows its kept part, the list marks it,
     * the transition entry shows when a clip follows it; an open transition part turns to it, or
     * closes when it is the last clip.
     */
    private fun selectClip(index: Int) {
        val previous = sliceIndex.currentEditIndex
        if (index == previous || index !in editableVideo.sliceList.indices) return
        sliceIndex.setCurrentIndex(index)
        showKeptRange()
        thumbs.getOrNull(previous)?.isSelect = false
        thumbs.getOrNull(index)?.isSelect = true
        thumbAdapter.notifyItemChanged(previous, SliceThumbAdapter.PAYLOAD_NORMAL)
        thumbAdapter.notifyItemChanged(index, SliceThumbAdapter.PAYLOAD_SELECT)
        val hasNext = index < editableVideo.sliceList.size - 1
        presenter.showTransitionEntry(hasNext)
        if (closeChildPanel != null && linker?.isTransitionAttached() == true) {
            if (hasNext) onClickTransition.onNext(TransitionIconClickEvent(index)) else childPanelHidden.onNext(EditState.Idle)
        }
    }

    /** Closes the part that is open before [close] becomes the way to close the next one. */
    private fun openChildPanel(close: () -> Unit) {
        closeChildPanel?.invoke()
        closeChildPanel = close
        childPanelHidden.onNext(EditState.Active)
    }

    private fun showKeptRange() {
        val source = editableVideo.sliceList[sliceIndex.currentEditIndex].videoSource
        presenter.getCropVideoLayout().bind(source.validStartTime, source.validEndTime, source.startTime, source.endTime)
    }

    private fun hidePanel() {
        presenter.view.visibility = View.GONE
        onSubViewHided.onNext(SubViewHidedEvent())
    }

    private companion object {
        const val THUMB_COUNT = 4
        const val THUMB_SIZE = 100
    }
}
