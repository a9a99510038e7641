package app.capa.videotemplate.crop.time.di

import android.os.Bundle
import app.capa.videotemplate.crop.CropEditBase
import app.core.controller.Controller
import app.crop.edit.area.TimeCropEvent
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.uber.autodispose.AutoDispose
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.capa_video_crop_trimmer.view.trimmerScrollView
import lib.core.editor.feature.video.crop.page.TrimmerPresenter
import video.thumbnail.ThumbnailRetriever

/**
 * The time crop of a video slice: a window of the template's length (ms) slides over the whole
 * file, and where it stops becomes the slice's time range; close puts back the range it had when
 * the panel opened, the crop button keeps the new one.
 */
class TimeCropController : Controller<TimeCropViewHolder, TimeCropController, TimeCropRouter>(), TrimmerPresenter {
    @JvmField
    var cropItemOpSubObject: PublishSubject<CropEditBase>? = null
    lateinit var timePlaySubObject: PublishSubject<TimeCropEvent>
    lateinit var timeCropOpSubObject: PublishSubject<Unit>

    private var slice: Slice? = null

    private var startAtOpen = 0L

    private var endAtOpen = 0L

    override var videoDuration: Long = 0L
        private set

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.getTrimmerView()?.presenter = this
        presenter.getCloseClicks().`as`(AutoDispose.autoDisposable(this)).subscribe {
            slice?.videoSource?.let {
                it.startTime = startAtOpen
                it.endTime = endAtOpen
            }
            timePlaySubObject.onNext(TimeCropEvent())
            timeCropOpSubObject.onNext(Unit)
        }
        presenter.getCropClicks().`as`(AutoDispose.autoDisposable(this)).subscribe {
            timeCropOpSubObject.onNext(Unit)
        }
    }

    fun setThumbnailRetriever(retriever: ThumbnailRetriever) {
        presenter.getTrimmerView()?.editorRetriever = retriever
    }

    fun seekTo(position: Long) {
        presenter.getTrimmerView()?.onPlayPositionChanged(position)
    }

    /** Opens on [slice] with a window of [cropTime] s (the slice's own length when null). */
    fun updateCropTime(slice: Slice?, position: Int, cropTime: Double?) {
        slice ?: return
        this.slice = slice
        startAtOpen = slice.videoSource.startTime
        endAtOpen = slice.videoSource.endTime
        videoDuration = cropTime?.let { (it * 1000).toLong() } ?: slice.videoSource.getOriginalVideoDuration()
        presenter.getCropHintView()?.setText(R.string.tcrop_time_crop_hint)
        presenter.getCropTimeView()?.text = presenter.view.context.getString(R.string.tcrop_time_crop_length, videoDuration / 1000f)
        presenter.getTrimmerView()?.let {
            it.trimmerScrollView.resetRetrieveState()
            it.setCropStartTime(startAtOpen - videoStartTime())
            it.createVideoRetriever()
        }
    }

    /** The strip shows the whole file, from its start. */
    override fun videoStartTime(): Long = 0L

    override fun videoPath(): String = slice?.videoSource?.videoPath ?: ""

    override fun onCropScrollStart(time: Long, absoluteTime: Long, fromUser: Boolean) {
        applyStart(absoluteTime)
    }

    override fun onCropScrollStop(time: Long, absoluteTime: Long, fromUser: Boolean) {
        applyStart(absoluteTime)
        timePlaySubObject.onNext(TimeCropEvent())
        cropItemOpSubObject?.onNext(CropEditBase())
    }

    /** The slice keeps the window's length from [start], inside its file. */
    private fun applyStart(start: Long) {
        val source = slice?.videoSource ?: return
        val fileLength = slice?.videoMetadata?.durationMs ?: 0L
        val latest = (fileLength - videoDuration).coerceAtLeast(0L)
        val from = if (fileLength > 0) start.coerceIn(0L, latest) else start.coerceAtLeast(0L)
        source.startTime = from
        source.endTime = from + videoDuration
    }
}
