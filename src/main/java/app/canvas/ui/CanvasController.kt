package app.canvas.ui

import android.os.Bundle
import android.view.View
import app.base.HostActivity
import app.capa.videoedit.BackgroundEditor
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.caption.model.CanvasParamChangedEvent
import app.caption.model.ShowZoomVideoCanvasEvent
import app.caption.model.SubViewHidedEvent
import app.core.controller.Controller
import app.lib.capa.videoedit.model.AspectRatio
import app.util.thread.ThreadUtils
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoPaintBean
import com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasView
import com.uber.autodispose.autoDisposable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import video.thumbnail.ThumbnailRetriever

/**
 * The video editor's canvas panel: a ratio or background picked in the panel is shown on the
 * editor's canvas at once; done keeps them as the video's canvas ([EditableVideo.paintBean], which
 * the next step hands on), cancel puts the kept ones back. The panel offers the colours of the
 * video's first frame beside its presets.
 */
class CanvasController : Controller<CanvasRouter, CanvasController, PlayButtonRouter>() {
    lateinit var activity: HostActivity
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    lateinit var canvasParamChanged: BehaviorSubject<CanvasParamChangedEvent>
    lateinit var showZoomVideoCanvas: BehaviorSubject<ShowZoomVideoCanvasEvent>
    lateinit var canvasEditor: BackgroundEditor
    lateinit var editorState: TextEditDataSource
    lateinit var clipEditor: TimelineEditor
    lateinit var videoPlayer: StickerPresenter
    lateinit var editableVideo: EditableVideo
    lateinit var thumbService: ThumbnailRetriever

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val panel = presenter.getEditVideoPaint()
        // The kept canvas, or the engine's own (the blurred video at its own ratio).
        val paint = editableVideo.paintBean
        panel.initRatio = paint?.ratio ?: -1
        panel.initBgColor = if (paint == null || paint.isBlurBg) CanvasView.DEFAULT_BLUR_STR else paint.bgColor
        panel.currentBgColor = panel.initBgColor
        panel.initGetColorByAi = paint?.isAiColor ?: false
        panel.curGetColorByAi = panel.initGetColorByAi
        panel.setCurrentRatio(panel.initRatio)
        panel.onRatioChanged = { ratio -> canvasEditor.setAspectRatio(aspectRatioOf(ratio)) }
        panel.onColorSelected = { canvasEditor.setBackground(it) }
        panel.onDoneCallback = { ratio, color, isAiColor, hasChanged ->
            if (hasChanged) {
                editableVideo.paintBean = VideoPaintBean().apply {
                    type = if (color == CanvasView.DEFAULT_BLUR_STR) VideoPaintBean.TYPE_BLUR else VideoPaintBean.TYPE_COLOR
                    bgColor = color
                    this.ratio = ratio
                    this.isAiColor = isAiColor
                }
                canvasParamChanged.onNext(CanvasParamChangedEvent())
            }
            hidePanel(panel)
        }
        panel.onCancelCallback = { _, _, _ -> hidePanel(panel) }
        readFrameColors(panel)
    }

    private fun aspectRatioOf(ratio: Int): AspectRatio =
        AspectRatio.entries.firstOrNull { it.typeValue == ratio } ?: AspectRatio.ASPECT_RATIO_ORIGINAL

    /** The first frame's colours; without a frame the panel shows its own. */
    private fun readFrameColors(panel: CanvasView) {
        Maybe.fromCallable { thumbService.getFrame(0L, FRAME_SIZE, FRAME_SIZE) }
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe({ panel.onBitmapCallback?.invoke(it) }, { panel.onBitmapCallback?.invoke(null) },
                { panel.onBitmapCallback?.invoke(null) })
    }

    private fun hidePanel(panel: CanvasView) {
        panel.visibility = View.GONE
        onSubViewHided.onNext(SubViewHidedEvent())
    }

    private companion object {
        const val FRAME_SIZE = 200
    }
}
