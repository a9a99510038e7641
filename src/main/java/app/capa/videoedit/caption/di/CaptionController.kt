/*
 * Drives the caption panel from RxJava subjects it is given: a replayed entrance click of the
 * caption kind opens the panel, which shows the captions of the video's existing
 * CaptionStickerModel or runs an audio task on a cache file and shows the recognised lines or a
 * status message. lines holds the models the panel lists, and done pairs them with the panel's
 * edited texts by position. Done replaces the caption sticker in pasterModelList and announces it
 * through addStickerSubject and changeContainerState; done and cancel both dispose any pending
 * recognition, hide the panel and signal onSubViewHided.
 */
package app.capa.videoedit.caption.di

import android.os.Bundle
import android.view.View
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CaptionPlayLayerEvent
import app.caption.model.CaptionUndoEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.EntranceClickEvent
import app.caption.model.SubViewHidedEvent
import app.core.controller.Controller
import capa.videoedit.caption.CaptionStickerModel
import capa.videoedit.thumbnail.audio.AudioFileCompiler
import capa.videoedit.thumbnail.audio.AudioTaskProviderImpl
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CaptionTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever
import java.io.File

/**
 * The video editor's caption panel: on the caption entrance it lists the video's captions, those
 * already on it, else the lines found in the video's sound (compiled, uploaded and recognised by the
 * server's audio task); each line's words can be edited. Done puts the lines with words on the video
 * as its one caption sticker (CaptionStickerModel), or takes the captions off when none has words;
 * cancel leaves the video as it was. Both close the panel.
 */
class CaptionController : Controller<CaptionInteractor, CaptionController, CaptionRouter>() {
    /**
     * Each lateinit field must be set before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editableVideo: EditableVideo
    lateinit var videoPlayer: StickerPresenter
    lateinit var editState: TextEditDataSource
    lateinit var audioCompiler: AudioFileCompiler
    lateinit var thumbService: ThumbnailRetriever
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    lateinit var changeContainerParam: BehaviorSubject<ContainerParamEvent>
    lateinit var entranceViewClicked: BehaviorSubject<EntranceClickEvent>
    lateinit var showCaptionLayer: PublishSubject<CaptionPlayLayerEvent>
    lateinit var undoCaptionEdit: PublishSubject<CaptionUndoEvent>
    lateinit var addStickerSubject: PublishSubject<AddStickerEvent>
    lateinit var addedTextSuccess: PublishSubject<AddedTextEvent>
    lateinit var changeContainerState: BehaviorSubject<ContainerStateEvent>
    lateinit var textClickCancel: PublishSubject<Int>
    lateinit var showCancelDialog: PublishSubject<Int>

    /** The lines the panel lists, in order. */
    private var lines: List<CaptionTextModel> = emptyList()
    /**
     * The running recognition; disposed on each open and on close so a late result cannot fill a
     * closed panel.
     */
    private var search: Disposable? = null

    /**
     * Read from the presenter on each access, so it is the presenter's current view.
     */
    private val panel get() = presenter.view

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The callbacks are set before subscribing, because the replayed click can open the panel
        // during subscribe.
        panel.setOnDone { done() }
        panel.setOnCancel { close() }
        // The channel replays the tap that built the panel, so it opens at once.
        entranceViewClicked.filter { it.type == CaptionBuilder.ENTRANCE_CAPTION }.autoDisposable(this).subscribe { open() }
    }

    /**
     * Only the first CaptionStickerModel counts; done swaps this one for at most one new sticker.
     */
    private fun captionOnVideo() = editableVideo.pasterModelList.filterIsInstance<CaptionStickerModel>().firstOrNull()

    private fun open() {
        search?.dispose()
        // Existing captions are shown instead of recognising; an empty captionList counts as none
        // and falls through to recognition.
        captionOnVideo()?.captionList?.takeIf { it.isNotEmpty() }?.let {
            show(it)
            return
        }
        // Cleared first, so a done tapped while recognition runs finds no lines and adds no
        // sticker.
        lines = emptyList()
        panel.showState(R.string.capa_caption_recognizing)
        // The file name is fixed, so every recognition writes to the same cache path.
        val audio = File(panel.context.cacheDir, "caption_audio.wav")
        search = AudioTaskProviderImpl(audioCompiler).provideTaskFactory().createAudioTask(audio.path)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe({ found ->
                if (found.lines.isEmpty()) panel.showState(R.string.capa_caption_no_speech) else show(found.lines)
            }, { panel.showState(R.string.capa_caption_failed) })
    }

    private fun show(captions: List<CaptionTextModel>) {
        lines = captions
        panel.showLines(captions)
    }

    private fun done() {
        // zip stops at the shorter list and lines with empty text are dropped; e.g. lines A, B, C
        // with texts "hi", "", "yo" keep A and C with the new words and their original start and
        // end times.
        val kept = lines.zip(panel.lineTexts()).filter { it.second.isNotEmpty() }.map { (line, words) ->
            CaptionTextModel().apply { text = words; starTime = line.starTime; endTime = line.endTime }
        }
        val old = captionOnVideo()
        // Nothing changes when no line has words and the video had no caption sticker; otherwise
        // the old one is removed and, if words remain, replaced.
        if (kept.isNotEmpty() || old != null) {
            old?.let { editableVideo.pasterModelList.remove(it) }
            if (kept.isNotEmpty()) {
                // Cloning the old sticker keeps its style and other settings; a first caption gets
                // the default style.
                val caption = (old?.clone() ?: CaptionStickerModel().apply { styleId = CaptionStickerModel.DEFAULT_STYLE_ID }).apply {
                    captionList = kept.toMutableList()
                    // The sticker spans the first line's start to the last line's end, e.g. lines
                    // at 1000–2500 and 4000–6000 ms give 1000–6000, which relies on lines being in
                    // time order.
                    startTime = kept.first().starTime
                    endTime = kept.last().endTime
                }
                editableVideo.pasterModelList.add(caption)
                addStickerSubject.onNext(AddStickerEvent(caption, isNew = true, needUpload = false))
            }
            // Sent after a removal too, so the container refreshes when captions are taken off.
            changeContainerState.onNext(ContainerStateEvent())
        }
        close()
    }

    /**
     * Shared by done and cancel.
     */
    private fun close() {
        search?.dispose()
        panel.visibility = View.GONE
        onSubViewHided.onNext(SubViewHidedEvent())
    }
}
