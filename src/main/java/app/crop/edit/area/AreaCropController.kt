package app.crop.edit.area

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import app.base.HostActivity
import app.capa.videotemplate.crop.CropEditBase
import app.core.controller.Controller
import app.modules.media.videokit.clip.crop.model.CropParams
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditWrapper
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import lib.base.capa.edit.video.transform.VideoTransformer
import java.util.concurrent.TimeUnit
import xy.utils.ext.throttleClicks

/**
 * The crop page's preview: plays the picked slice's time range over and over under a frame of
 * the template's ratio for its place; dragging the video picks the part the frame keeps, which
 * becomes the slice's crop (source pixels and time range). The player's position and the slice's
 * timeline go out to the time crop; a time crop change plays the new range.
 */
class AreaCropController : Controller<AreaCropPresenter, AreaCropController, AreaCropRouter>() {
    lateinit var activity: HostActivity
    lateinit var editableVideo: EditableVideo
    lateinit var timePlaySubObject: PublishSubject<TimeCropEvent>
    @JvmField
    var clipDurationList: List<Double>? = null
    @JvmField
    var playerPositionSubObject: PublishSubject<PlayerPositionEvent>? = null
    @JvmField
    var timeLineCreateSubObject: PublishSubject<TimelineHolder>? = null
    @JvmField
    var cropItemOpSubObject: PublishSubject<CropEditBase>? = null
    @JvmField
    var clipRadioList: List<Float>? = null

    private var slice: Slice? = null

    private var position = 0

    private var timeline: XavEditTimeline? = null

    private var playing = false

    private lateinit var transformer: VideoTransformer

    /** The place of the video under the frame, by slice place, as the view's matrix values. */
    private val transforms = HashMap<Int, FloatArray>()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val textureView = presenter.getTextureView()
        transformer = VideoTransformer(textureView).apply { onTransformed = ::saveCrop }
        textureView.videoTransformer = transformer
        presenter.getOverlayView().onCropRectChanged = { textureView.setCropRect(it) }
        presenter.getPlayBtn().throttleClicks().`as`(AutoDispose.autoDisposable(this)).subscribe {
            if (playing) pause() else play()
        }
        timePlaySubObject.`as`(AutoDispose.autoDisposable(this)).subscribe {
            slice?.let { current ->
                current.cropParams?.let { current.cropParams = it.copy(startTime = current.videoSource.startTime, endTime = current.videoSource.endTime) }
            }
            pause()
            play()
        }
        Observable.interval(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { followPlayer() }
    }

    fun updateSlice(slice: Slice?, position: Int) {
        pause()
        this.slice = slice
        this.position = position
        slice ?: return
        val metadata = slice.videoMetadata
        val videoRatio = if (metadata.rotation % 180 == 0) metadata.width.toFloat() / metadata.height else metadata.height.toFloat() / metadata.width
        presenter.getOverlayView().setTargetAspectRatio(clipRadioList?.getOrNull(position)?.takeIf { it > 0f } ?: videoRatio)
        val textureView = presenter.getTextureView()
        textureView.initMatrix = transforms[position]
        textureView.setVideoSize(metadata.width, metadata.height, metadata.rotation)
        timeline?.destroy()
        // The engine makes timelines only once it is up (XavAres.init).
        timeline = XavEditWrapper.getInstance()?.let { XavEditTimeline.createTimelineByFile(slice.videoSource.videoPath, 0, -1) }
        timeline?.let { timeLineCreateSubObject?.onNext(TimelineHolder(it)) }
        play()
    }

    private fun play() {
        val engine = XavEditWrapper.getInstance() ?: return
        val current = timeline ?: return
        val source = slice?.videoSource ?: return
        engine.attachTextureView(presenter.getTextureView())
        playing = engine.playback(current, source.startTime, source.endTime, 0)
        presenter.getPlayBtn().isSelected = playing
    }

    private fun pause() {
        if (!playing) return
        XavEditWrapper.getInstance()?.stopEngine()
        playing = false
        presenter.getPlayBtn().isSelected = false
    }

    /** Tells where the player is, and plays the range again from its start once past its end. */
    private fun followPlayer() {
        if (!playing) return
        val current = timeline ?: return
        val source = slice?.videoSource ?: return
        val at = current.currentPosition
        playerPositionSubObject?.onNext(PlayerPositionEvent(at))
        if (at >= source.endTime) {
            pause()
            play()
        }
    }

    private fun saveCrop(matrix: Matrix) {
        val current = slice ?: return
        transforms[position] = FloatArray(9).also { matrix.getValues(it) }
        val metadata = current.videoMetadata
        val (width, height) = if (metadata.rotation % 180 == 0) metadata.width to metadata.height else metadata.height to metadata.width
        val part = transformer.cropInVideo()
        // Whole screen pixels can leave the frame a pixel past the video's edge: the crop stays inside.
        val frame = RectF(part.left * width, part.top * height, part.right * width, part.bottom * height)
        frame.intersect(0f, 0f, width.toFloat(), height.toFloat())
        current.cropParams = CropParams(
            frame,
            current.videoSource.startTime,
            current.videoSource.endTime
        )
        cropItemOpSubObject?.onNext(CropEditBase())
    }

    override fun onDetach() {
        pause()
        timeline?.destroy()
        timeline = null
        super.onDetach()
    }
}
