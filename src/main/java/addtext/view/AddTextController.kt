package addtext.view

import android.os.Bundle
import android.view.View
import app.base.HostActivity
import app.capa.videoedit.StickerPresenter
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CaptionUndoEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.FloatViewClickedEvent
import app.caption.model.SubViewHidedEvent
import app.caption.model.UpdateTextEvent
import app.core.controller.Controller
import app.keyboard.KeyboardUtils
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.characters.TextInputLayout
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The video editor's text panel: a text the panel makes (on a style pick) goes on the edited video
 * and takes what is typed into the panel's input; done keeps the texts on the video (one showing no
 * words comes off), cancel takes the texts made since the panel opened off again. Both close the panel.
 */
class AddTextController : Controller<AddTextHolder, AddTextController, AddTextLinker>() {
    lateinit var activity: HostActivity
    lateinit var dataAdapter: TextDataAdapter
    lateinit var floatViewClicked: BehaviorSubject<FloatViewClickedEvent>
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    lateinit var changeContainerParam: BehaviorSubject<ContainerParamEvent>
    lateinit var changeContainerState: BehaviorSubject<ContainerStateEvent>
    lateinit var addedTextSuccess: PublishSubject<AddedTextEvent>
    lateinit var addStickerSubject: PublishSubject<AddStickerEvent>
    lateinit var captionUndoSubject: PublishSubject<CaptionUndoEvent>
    lateinit var updateTextSubject: PublishSubject<UpdateTextEvent>
    lateinit var clickCancelSubject: PublishSubject<Int>
    lateinit var showCancelDialog: PublishSubject<Int>
    @JvmField var parentName: String? = null
    lateinit var editableVideo: EditableVideo
    lateinit var videoPlayer: StickerPresenter

    /** The texts made since the panel last opened, the last one under edit. */
    private val made = mutableListOf<CapaVideoTextModel>()

    private val view get() = presenter.textAddedView
    private val input get() = view.findViewById<TextInputLayout>(R.id.inputTextLayout)

    fun isEditable() = made.isNotEmpty()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        view.bindSubjects(addStickerSubject, changeContainerParam, null, editableVideo.canvasWidth, editableVideo.canvasHeight)
        view.setUpdateTextSubject(updateTextSubject)
        view.setPointPage(parentName)
        videoPlayer.positionObservable().autoDisposable(this).subscribe { view.playPosition = it }
        addStickerSubject.autoDisposable(this).subscribe { event ->
            val model = event.model as? CapaVideoTextModel ?: return@subscribe
            // Only a text the panel makes comes for its input; another (a caption) is not the panel's.
            if (event.selectForInput) {
                if (model !in editableVideo.pasterModelList) editableVideo.pasterModelList.add(model)
                made.add(model)
                input.setCallbacks(onDone = { text, textModel -> textModel.setCurStyleText(text) }, onShowOrHideChange = { _, _ -> })
                input.bindTextModel(model)
            }
        }
        view.setTextLayoutListener(object : TextLayoutListener {
            override fun onDone() {
                made.lastOrNull()?.setCurStyleText(input.getTextString().trim())
                // A text shows its words, else its title style's own; one showing none comes off.
                val (shown, empty) = made.partition { it.text.ifEmpty { it.defaultInputTextName }.isNotEmpty() }
                editableVideo.pasterModelList.removeAll(empty)
                if (shown.isNotEmpty()) addedTextSuccess.onNext(AddedTextEvent())
                close()
            }

            override fun onCancel() {
                editableVideo.pasterModelList.removeAll(made)
                close()
            }
        })
    }

    private fun close() {
        made.clear()
        view.resetSelection()
        KeyboardUtils.hideSoftInput(activity)
        view.visibility = View.GONE
        onSubViewHided.onNext(SubViewHidedEvent())
    }
}
