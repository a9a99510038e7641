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
import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever

/**
 * The video editor's crop panel: its range bar shows the edited slice over its whole source with the
 * kept part chosen; done trims the slice to the chosen part (the video's in/out, which the next step
 * hands on to the post) and closes the panel, cancel shows the kept part again and closes it. Its
 * speed button opens the speed part on the slice, its transition button (when a clip follows) the
 * transition part for the cut after it; a part closes when it says so on childPanelHidden.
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

    /** Takes the open speed or transition part off the panel; null when none is open. */
    private var closeChildPanel: (() -> Unit)? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        sliceIndex.editableVideo = editableVideo
        if (editableVideo.sliceList.isEmpty()) return
        showKeptRange()
        presenter.showTransitionEntry(editableVideo.sliceList.size > 1)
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
}
