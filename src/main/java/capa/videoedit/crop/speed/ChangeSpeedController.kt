/*
 * Keeps the edited clip's index and speed in two fields that all four handlers share. A
 * clip-select event loads both from the clip's video source and refreshes the view. A picked speed
 * changes only the field and the timeline preview. Done writes the field into the clip's source,
 * announces it and closes, while cancel puts the source's stored speed back on the timeline and
 * closes.
 */
package capa.videoedit.crop.speed

import android.os.Bundle
import app.capa.edit.crop.EditState
import app.capa.edit.text.EditRecord
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.caption.model.ClipSelectEvent
import app.caption.model.SpeedChangeEvent
import app.core.controller.Controller
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The crop panel's speed part: shows the selected clip's speed; a section picked plays the clip at
 * that speed, done makes it the clip's speed (which the next step hands on to the post), cancel
 * puts the clip's speed back. Either closes the part.
 */
class ChangeSpeedController : Controller<ChangeSpeedControllerBase, ChangeSpeedController, SpeedLinker>() {
    lateinit var clipEditor: TimelineEditor
    lateinit var videoPlayer: StickerPresenter
    lateinit var editorState: TextEditDataSource
    lateinit var editableVideo: EditableVideo
    lateinit var undoService: EditRecord
    lateinit var childPanelHidden: PublishSubject<EditState>
    lateinit var onSpeedChanged: PublishSubject<SpeedChangeEvent>
    lateinit var onChangeSelectClip: PublishSubject<ClipSelectEvent>

    /**
     * Until a clip-select event arrives these stay 0 and 1f, so a done before that writes 1f to
     * the first clip.
     */
    private var index = 0
    private var speed = 1f

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        onChangeSelectClip.autoDisposable(this).subscribe { event ->
            val source = editableVideo.sliceList.getOrNull(event.index)?.videoSource ?: return@subscribe
            index = event.index
            speed = source.playbackSpeed
            presenter.updateSpeed(speed, source.endTime - source.startTime)
        }
        presenter.setSpeedChangeListener { picked ->
            speed = picked
            clipEditor.updateClipSpeed(index, picked)
        }
        presenter.applySpeedChanged.autoDisposable(this).subscribe {
            editableVideo.sliceList.getOrNull(index)?.videoSource?.playbackSpeed = speed
            onSpeedChanged.onNext(SpeedChangeEvent(index, speed))
            childPanelHidden.onNext(EditState.Idle)
        }
        presenter.cancelSpeedChanged.autoDisposable(this).subscribe {
            editableVideo.sliceList.getOrNull(index)?.videoSource?.let { clipEditor.updateClipSpeed(index, it.playbackSpeed) }
            childPanelHidden.onNext(EditState.Idle)
        }
    }
}
