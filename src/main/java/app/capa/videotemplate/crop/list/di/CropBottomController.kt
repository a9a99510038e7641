package app.capa.videotemplate.crop.list.di

import android.app.Activity
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import capa.session.CapaSessionManager
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.uber.autodispose.AutoDispose
import io.reactivex.subjects.PublishSubject

/**
 * The crop page's list of the video's slices (the first one picked) and its buttons:
 * cancel leaves the session's video as it was, done puts the edited copy in its place, the time
 * button asks for the picked slice's time crop.
 */
class CropBottomController : Controller<CropBottomPresenter, CropBottomController, CropBottomRouter>() {
    lateinit var activity: HostActivity
    lateinit var editableVideo: EditableVideo
    lateinit var preViewItemSubObject: PublishSubject<PreviewItemEvent>
    @JvmField
    var videoTemplate: VideoTemplate? = null
    lateinit var timeBtnSubObject: PublishSubject<Unit>
    @JvmField
    var clipDurationList: List<Double>? = null

    private val adapter = MultiTypeAdapter()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter.register(Slice::class.java, SliceItemBinder(0, preViewItemSubObject, clipDurationList))
        adapter.items = editableVideo.sliceList
        presenter.setupListView(adapter)

        presenter.cancelClicks().`as`(AutoDispose.autoDisposable(this)).subscribe {
            activity.finish()
        }
        presenter.doneClicks().`as`(AutoDispose.autoDisposable(this)).subscribe {
            CapaSessionManager.getOrStartSession().postModel.editableVideo = editableVideo
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
        presenter.timeAdjustClicks().`as`(AutoDispose.autoDisposable(this)).subscribe {
            timeBtnSubObject.onNext(Unit)
        }
    }
}
