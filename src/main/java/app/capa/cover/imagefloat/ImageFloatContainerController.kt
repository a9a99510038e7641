/*
 * Float panel controller for the cover editor. On attach it switches the presenter's text buttons
 * and turns taps on the top and bottom buttons into a request for a new text sticker. It hides the
 * buttons once any text is reported added. The request goes out on the AddSticker subject, and the
 * AddedTextSuccess subject closes the loop.
 */
package app.capa.cover.imagefloat

import android.os.Bundle
import app.base.HostActivity
import app.capa.cover.state.ImageCompileState
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CaptionListenerMarkerX
import app.caption.model.CaptionListenerMarkerZ
import app.caption.model.ContainerStateEvent
import app.caption.model.FloatViewClickedEvent
import app.core.controller.Controller
import capa.videocover.edit.cover.di.CoverEditEventSource
import capa.videocover.edit.cover.di.ImageClickEvent
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The cover editor's float panel: its top and bottom buttons put a new text on the cover there
 * (opened for input); once a text is added the buttons hide.
 */
class ImageFloatContainerController : Controller<FloatContainerPresenter, ImageFloatContainerController, ImageFloatRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var guideActionSubject: PublishSubject<CoverEditEventSource>

    @Inject
    @field:Named("ImageCompileUpdateEvent")
    lateinit var imageCompileUpdateSubject: PublishSubject<ImageCompileState>

    @Inject
    @field:Named("ChangeContainerSTATE")
    lateinit var changeContainerStateSubject: BehaviorSubject<ContainerStateEvent>

    @Inject
    @field:Named("AddSticker")
    lateinit var addStickerSubject: PublishSubject<AddStickerEvent>

    @Inject
    @field:Named("ChangeContainerParam")
    lateinit var changeContainerParamSubject: BehaviorSubject<CaptionListenerMarkerX>

    @Inject
    @field:Named("FloatViewClicked")
    lateinit var floatViewClickedSubject: BehaviorSubject<FloatViewClickedEvent>

    @Inject
    @field:Named("UpdateTextStyle")
    lateinit var updateTextSubject: PublishSubject<CaptionListenerMarkerZ>

    @Inject
    @field:Named("AddedTextSuccess")
    lateinit var addedTextSubject: PublishSubject<AddedTextEvent>

    @Inject
    lateinit var clickImageObserver: PublishSubject<ImageClickEvent>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Called once per attach, before the click streams are subscribed.
        presenter.switchTextVisibility()
        presenter.topTextClicks.subscribeObservableWithCrashAndProvider(this) { putText(bottom = false) }
        presenter.bottomTextClicks.subscribeObservableWithCrashAndProvider(this) { putText(bottom = true) }
        // Any added text hides both buttons, whichever button or source added it.
        addedTextSubject.subscribeObservableWithCrashAndProvider(this) { presenter.hideTexts() }
    }

    /**
     * Each tap makes a fresh CapaVideoTextModel, so two taps add two separate texts; bottom picks
     * top or bottom placement.
     */
    private fun putText(bottom: Boolean) {
        val text = CapaVideoTextModel().apply { isBottomPosition = bottom }
        // isNew true marks a text not yet on the cover; needUpload false and selectForInput true
        // ask for no upload and for the text to be selected for typing.
        addStickerSubject.onNext(AddStickerEvent(text, isNew = true, needUpload = false, selectForInput = true))
    }
}
