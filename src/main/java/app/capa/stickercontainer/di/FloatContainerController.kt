package app.capa.stickercontainer.di

import android.os.Bundle
import app.base.HostActivity
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CanvasParamChangedEvent
import app.caption.model.CaptionPlayLayerEvent
import app.caption.model.CaptionUndoEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.EntranceVisibilityEvent
import app.caption.model.FilterSwipeEvent
import app.caption.model.FloatViewClickedEvent
import app.caption.model.SubViewHidedEvent
import app.caption.model.UpdateTextEvent
import app.caption.model.VideoTagEvent
import app.capa.model2.PasterTextChangeEvent
import app.core.controller.Controller
import app.sticker.TagPasterModel
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import xy.utils.eventbus.EventBus

/**
 * The sticker container over the video editor's preview: a sticker added on the editor's channel
 * joins the video's sticker models and shows over the preview, and so do a tag (a picked page's name) and a text of the text panel
 * (in its title style, showing what is typed) and the captions (the line said at the player's time); a delete button takes either off both. A container-state
 * event or a closed panel shows the video's stickers and texts again (after a cancel or an emptied text).
 */
class FloatContainerController : Controller<FloatContainerLayoutHolder, FloatContainerController, FloatContainerRouter>() {
    lateinit var activity: HostActivity
    lateinit var editorState: TextEditDataSource
    lateinit var videoPlayer: StickerPresenter
    lateinit var swipeFilter: PublishSubject<FilterSwipeEvent>
    lateinit var editableVideo: EditableVideo
    lateinit var changeContainerParam: BehaviorSubject<ContainerParamEvent>
    lateinit var floatViewClicked: BehaviorSubject<FloatViewClickedEvent>
    lateinit var showOrHideEntrance: PublishSubject<EntranceVisibilityEvent>
    lateinit var addStickerSubject: PublishSubject<AddStickerEvent>
    lateinit var addedTextSuccess: PublishSubject<AddedTextEvent>
    lateinit var updateTextSubject: PublishSubject<UpdateTextEvent>
    lateinit var canvasParamChanged: BehaviorSubject<CanvasParamChangedEvent>
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    lateinit var changeContainerState: BehaviorSubject<ContainerStateEvent>
    lateinit var videoTagEvent: PublishSubject<VideoTagEvent>
    lateinit var showCaptionLayer: PublishSubject<CaptionPlayLayerEvent>
    lateinit var undoCaptionEdit: PublishSubject<CaptionUndoEvent>
    lateinit var requestSubViewState: PublishSubject<Int>
    lateinit var hasShowSubView: PublishSubject<Boolean>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        addStickerSubject.autoDisposable(this).subscribe { event ->
            if (event.isNew && event.model !in editableVideo.pasterModelList) {
                editableVideo.pasterModelList.add(event.model)
            }
            showPaster(event.model)
        }
        // Replays the latest state, so stickers the video already had (a draft) show at once.
        changeContainerState.autoDisposable(this).subscribe { showStickers() }
        onSubViewHided.autoDisposable(this).subscribe { showStickers() }
        addedTextSuccess.autoDisposable(this).subscribe { showStickers() }
        // A text's words or style changed in the text panel.
        updateTextSubject.autoDisposable(this).subscribe { showStickers() }
        EventBus.observeType(PasterTextChangeEvent::class.java).autoDisposable(this).subscribe { event ->
            editableVideo.pasterModelList.filterIsInstance<CapaVideoTextModel>()
                .filter { it.pasterViewId == event.pasterViewId }
                .forEach { presenter.getCapaPasterContainer().refreshPasterView(it) }
        }
        videoPlayer.positionObservable().autoDisposable(this).subscribe { presenter.getCapaPasterContainer().setTime(it) }
        showStickers()
    }

    /** Shows the video's image stickers and texts, and only them. */
    private fun showStickers() {
        val container = presenter.getCapaPasterContainer()
        container.pasterModels().filter { it !in editableVideo.pasterModelList }.forEach { container.removePasterView(it) }
        editableVideo.pasterModelList.forEach { showPaster(it) }
    }

    private fun showPaster(model: CapaPasterBaseModel) {
        val container = presenter.getCapaPasterContainer()
        if (model is CapaVideoTextModel && !container.refreshPasterView(model) || model is CapaPasterStickerModel
            || model is TagPasterModel && model.tagBean != null) {
            container.addPasterView(model) { delete(it) }
        }
    }

    private fun delete(model: CapaPasterBaseModel) {
        editableVideo.pasterModelList.remove(model)
        presenter.getCapaPasterContainer().removePasterView(model)
        changeContainerState.onNext(ContainerStateEvent())
    }
}
