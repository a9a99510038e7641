package app.capa.videotemplate.crop

import android.os.Bundle
import app.base.HostActivity
import app.capa.videotemplate.crop.list.di.PreviewItemEvent
import app.core.controller.Controller
import app.crop.edit.area.PlayerPositionEvent
import app.crop.edit.area.TimelineHolder
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.uber.autodispose.AutoDispose
import io.reactivex.subjects.PublishSubject

/**
 * The template crop page: the slice picked in the list goes to the area crop (and shows the time
 * button when it is a video); the time button opens the time crop on it with the template's
 * length for its place, which closes on its own signal; the area's player position and timeline
 * go on to the time crop.
 */
class CropEditController : Controller<CropSaveHolder, CropEditController, CropEditRouter>() {
    lateinit var preViewItemSubObject: PublishSubject<PreviewItemEvent>
    lateinit var activity: HostActivity
    lateinit var timeBtnSubObject: PublishSubject<Unit>
    lateinit var timeCropOpSubObject: PublishSubject<Unit>
    lateinit var cropItemOpSubObject: PublishSubject<CropEditBase>
    lateinit var playerPositionSubObject: PublishSubject<PlayerPositionEvent>
    lateinit var timeLineCreateSubObject: PublishSubject<TimelineHolder>
    @JvmField
    var videoTemplate: VideoTemplate? = null
    @JvmField
    var clipDurationList: List<Double>? = null
    lateinit var editableVideo: EditableVideo
    lateinit var oriEditableVideo: EditableVideo

    private var selected: PreviewItemEvent? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        preViewItemSubObject.`as`(AutoDispose.autoDisposable(this)).subscribe {
            selected = it
            linker?.showTimeCrop(false, it.slice, it.position, null)
            linker?.showTimeAdjust(it.slice.isVideo, it.slice, it.position)
        }
        timeBtnSubObject.`as`(AutoDispose.autoDisposable(this)).subscribe {
            selected?.let { item ->
                linker?.showTimeCrop(true, item.slice, item.position, clipDurationList?.getOrNull(item.position))
            }
        }
        timeCropOpSubObject.`as`(AutoDispose.autoDisposable(this)).subscribe {
            linker?.showTimeCrop(false, selected?.slice, selected?.position ?: 0, null)
        }
        playerPositionSubObject.`as`(AutoDispose.autoDisposable(this)).subscribe {
            linker?.seekTo(it.position)
        }
        timeLineCreateSubObject.`as`(AutoDispose.autoDisposable(this)).subscribe {
            linker?.updateTimeline(it.timeLine)
        }
        // The children attach before this controller: the first slice is picked once all listen.
        editableVideo.sliceList.firstOrNull()?.let { preViewItemSubObject.onNext(PreviewItemEvent(it, 0)) }
    }
}
