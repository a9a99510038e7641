package app.capa.edit.crop

import android.os.Bundle
import android.view.View
import app.capa.videoedit.TimelineEditor
import app.caption.model.SubViewHidedEvent
import app.core.controller.Controller
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * The video editor's crop panel: its range bar shows the edited slice over its whole source with the
 * kept part chosen; done trims the slice to the chosen part (the video's in/out, which the next step
 * hands on to the post) and closes the panel, cancel shows the kept part again and closes it.
 */
class CropController : Controller<LoginApi, CropController, CropRouter>() {
    lateinit var clipEditor: TimelineEditor
    lateinit var editableVideo: EditableVideo
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    val sliceIndex = SliceIndexHolder()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        sliceIndex.editableVideo = editableVideo
        if (editableVideo.sliceList.isEmpty()) return
        showKeptRange()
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
