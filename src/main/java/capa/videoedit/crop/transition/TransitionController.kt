/*
 * Shows the transition list for one slice index at a time: first the crop state's current index,
 * then the index of each transition icon click. showFor builds one entry per VideoTransitionType,
 * named through names, and marks the slice's current type. It hands the presenter a callback bound
 * to that slice and index, so a later showFor replaces the callback. A pick updates the slice,
 * then the timeline, then sends the refresh event.
 */
package capa.videoedit.crop.transition

import android.os.Bundle
import app.capa.edit.crop.EditState
import app.capa.edit.crop.SliceIndexProvider
import app.capa.edit.text.EditRecord
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TimelineEditor
import app.caption.model.RefreshTransitionEvent
import app.caption.model.TransitionIconClickEvent
import app.core.controller.Controller
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransition
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The crop panel's transition part: lists the transitions for the cut after the edited clip with
 * the clip's own marked; a tap puts the picked one between the clip and the next (none takes it off),
 * as the clip's transition, which the next step hands on to the post. Done closes the part.
 */
class TransitionController : Controller<TransitionPresenter, TransitionController, TransitionRouter>() {
    lateinit var clipEditor: TimelineEditor
    lateinit var videoPlayer: StickerPresenter
    lateinit var editableVideo: EditableVideo
    lateinit var undoService: EditRecord
    lateinit var childPanelHidden: PublishSubject<EditState>
    lateinit var onClickTransition: PublishSubject<TransitionIconClickEvent>
    lateinit var refreshOneTransition: PublishSubject<RefreshTransitionEvent>
    lateinit var cropState: SliceIndexProvider

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // This runs before subscribing, so the part opens with a list even if no icon click comes.
        showFor(cropState.currentEditIndex)
        onClickTransition.autoDisposable(this).subscribe { showFor(it.index) }
        presenter.doneClicks().autoDisposable(this).subscribe { childPanelHidden.onNext(EditState.Idle) }
    }

    private fun showFor(index: Int) {
        // An index outside the slice list shows nothing new and leaves the earlier list and
        // callback in place.
        val slice = editableVideo.sliceList.getOrNull(index) ?: return
        // getValue throws NoSuchElementException for a type without an entry in names. The list
        // follows the enum's declared order, not the map's.
        val transitions = VideoTransitionType.values().map { VideoTransition(it, presenter.view.context.getString(names.getValue(it))) }
        presenter.showTransitions(transitions, slice.transition?.type ?: VideoTransitionType.NONE) { picked ->
            slice.transition = picked.copy()
            // NONE is stored on the slice too, so the slice then holds a transition of type NONE
            // rather than null.
            if (picked.type == VideoTransitionType.NONE) {
                clipEditor.removeTransition(index)
            } else {
                clipEditor.addTransition(index, picked)
            }
            refreshOneTransition.onNext(RefreshTransitionEvent())
        }
    }

    companion object {
        private val names = mapOf(
            VideoTransitionType.NONE to R.string.capa_video_transition_none,
            VideoTransitionType.MIXES to R.string.capa_video_transition_mixes,
            VideoTransitionType.TURN_LEFT to R.string.capa_video_transition_left,
            VideoTransitionType.TURN_TOP to R.string.capa_video_transition_top,
            VideoTransitionType.WHITENING to R.string.capa_video_transition_whitening,
            VideoTransitionType.DARKENING to R.string.capa_video_transition_darkening,
        )
    }
}
