/*
 * Turns one text model into a Bitmap for a requested timestamp through DataProvider's
 * generateBitmap, which rejects timestamps outside startTime..endTime and non-positive canvas
 * sizes before calling drawPaster. drawPaster either returns the cached pooled bitmap or redraws
 * it. A redraw builds a FrameLayout whose first child is a style view chosen by the model's type,
 * binds, measures and lays that view out at pasterPosition, applies time-based styling, and draws
 * the container into a canvas-sized bitmap, scaled around the rectangle's centre. cachedBitmap is
 * the only state carried between calls, and each redraw closes the old reference before storing
 * the new one.
 */
package app.capa.download

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import app.capa.textedit.widget.CaptionEditView
import app.capa.textedit.widget.CaptionTextBuilder
import app.capa.textedit.widget.PlainPasterTextView
import app.capa.textedit.widget.TextEditView
import app.capa.text.input.PasterTextHelper
import app.capa.commons2.CapaLog
import capa.videoedit.caption.CaptionStickerModel
import app.core.media.bitmap.pool.BitmapPool
import capa.video.sticker.DataProvider
import com.facebook.common.references.CloseableReference
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import xy.utils.device.DisplayUtils

class TextBitmapGenerator(
        private val textModel: CapaVideoTextModel,
        private val canvasWidth: Int,
        private val canvasHeight: Int
) : DataProvider {

    /**
     * When non-null, createContainer returns this view tree instead of building a new one.
     */
    private var containerView: ViewGroup? = null

    /**
     * Pooled reference to the last drawn frame; the Bitmap handed out by drawPaster belongs to it
     * and must not be used after the next redraw closes it.
     */
    private var cachedBitmap: CloseableReference<Bitmap>? = null

    /**
     * The first matching `is` branch wins, and any model outside the three listed types falls
     * through to VideoTitleStyleFactory keyed by styleId.
     */
    private fun createPasterView(pasterModel: CapaVideoTextModel): CaptionTextBuilder {
        val context = CapaApplication.app
        return when (pasterModel) {
            is CapaTextPasterModel -> {
                PlainPasterTextView.factory.create(context).apply {
                    bindModel(pasterModel)
                }
            }
            is PasterRecommendTextModel -> {
                TextEditView.create(context, false).apply {
                    bindModel(pasterModel)
                }
            }
            is CaptionStickerModel -> {
                // 字幕
                CaptionEditView.factory.create(context).apply {
                    setCaptionModel(pasterModel)
                }
            }
            else -> {
                VideoTitleStyleFactory.createStyleView(
                        styleId = pasterModel.styleId,
                        context = context,
                        isVideoTitleTemplate = pasterModel.isVideoTitleType
                )
            }
        }
    }

    /**
     * Redraws on the first call, for captions, and for video titles with a special style;
     * otherwise the same bitmap as the previous call is returned. Returns null when the
     * container's first child is not a CaptionTextBuilder or pasterPosition is null.
     */
    private fun drawPaster(curTime: Long): Bitmap? {
        // 首次绘制、字幕或视频片头的特殊样式时重新绘制，其余复用已绘制的图片
        if (cachedBitmap == null || textModel.isCaptionType ||
                (textModel.isVideoTitleType && textModel.isVideoTitleType &&
                        PasterTextHelper.helper.isSpecialStyle(textModel.styleId))) {

            val vg: ViewGroup = this.createContainer(curTime)
            val pasterTextView: CaptionTextBuilder =
                    vg.getChildAt(0) as? CaptionTextBuilder ?: return null

            // A null pasterPosition returns null from drawPaster without touching the cache.
            textModel.pasterPosition?.let {
                PasterTextHelper.helper.applyModel(pasterTextView, curTime, textModel)
                // The previous frame is released before a new pooled bitmap is taken, so only one
                // reference is held at a time.
                cachedBitmap?.close()
                val bitmapRef = BitmapPool.obtain(canvasWidth, canvasHeight, ARGB_8888)
                // A pooled bitmap may still hold old pixels; clearing it keeps everything outside
                // the paster transparent.
                bitmapRef.get().eraseColor(Color.TRANSPARENT)
                val canvas = Canvas(bitmapRef.get())
                canvas.save()
                // The pivot is the rectangle's centre so pasterScale grows or shrinks the paster
                // in place, e.g. left 100 and width 200 give pivotX 200.
                val scalePivotX: Float =
                        textModel.pasterPosition!!.left + textModel.pasterPosition!!.width() / 2f
                val scalePivotY: Float =
                        textModel.pasterPosition!!.top + textModel.pasterPosition!!.height() / 2f
                canvas.scale(textModel.pasterScale, textModel.pasterScale, scalePivotX, scalePivotY)
                // The scale sits between save and restore, so it applies only to this draw call.
                vg.draw(canvas)
                canvas.restore()
                cachedBitmap = bitmapRef
            } ?: return null
        }
        return cachedBitmap?.get()
    }

    /**
     * Sizes the root to PasterCanvasSize and adds the paster view as child 0, which drawPaster
     * reads back with getChildAt(0).
     */
    private fun createContainer(curTime: Long): ViewGroup {
        containerView?.let {
            return it
        }
        val mainContainer = FrameLayout(CapaApplication.app)
        mainContainer.layoutParams = ViewGroup.LayoutParams(PasterCanvasSize.size.width(), PasterCanvasSize.size.height())
        val view = createPasterView(textModel)
        view.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Scaling is set before binding and measuring, so it is in place when the view is laid
        // out.
        applyScale(view, textModel)
        mainContainer.addView(view)
        val ivTemplate: ImageView? = mainContainer.findViewById(R.id.videoTitleIcon)
        // The view is measured exactly to the rectangle and laid out at its coordinates, e.g. rect
        // (100, 50, 300, 150) gives a 200x100 view at x 100, y 50 inside the container.
        textModel.pasterPosition?.let { rect ->
            val widthSpec = View.MeasureSpec.makeMeasureSpec(rect.right - rect.left, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(rect.bottom - rect.top, View.MeasureSpec.EXACTLY)
            view.bindModel(textModel)
            applyTime(view, curTime)
            // With no adjustResult the icon is adjusted by a factor of 1.
            PasterAdjuster.instance.adjust(ivTemplate, textModel.adjustResult?.scale ?: 1f)
            if (view is CaptionTextBuilder && view.needsAdjust(textModel)) {
                view.setAdjustScale(textModel.adjustResult?.scale)
            }
            view.measure(widthSpec, heightSpec)
            view.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
        return mainContainer
    }

    /**
     * Only plain and recommended text pasters are scaled, by paster canvas width over screen
     * width, e.g. 540 / 1080 = 0.5; pivot (0, 0) keeps the top-left corner fixed.
     */
    private fun applyScale(textView: View, textItem: CapaVideoTextModel) {
        if (textItem !is CapaTextPasterModel && textItem !is PasterRecommendTextModel) {
            return
        }
        val scaleFactor: Float = PasterCanvasSize.size.width().toFloat() / DisplayUtils.screenWidth()
        textView.pivotX = 0f
        textView.pivotY = 0f
        textView.scaleX = scaleFactor
        textView.scaleY = scaleFactor
    }

    /**
     * Only caption views take the timestamp; other views are left unchanged.
     */
    private fun applyTime(pasterTextView: CaptionTextBuilder, curTime: Long) {
        if (pasterTextView is CaptionEditView) {
            pasterTextView.setTime(curTime)
        }
    }

    /**
     * Start and end times are inclusive; any exception while drawing is logged and turned into a
     * null frame instead of propagating.
     */
    override fun generateBitmap(timestamp: Long): Bitmap? {
        if (textModel.pasterPosition == null ||
                timestamp < textModel.startTime || timestamp > textModel.endTime ||
                canvasWidth <= 0 || canvasHeight <= 0) {
            return null
        }

        return try {
            drawPaster(timestamp)
        } catch (e: Exception) {
            CapaLog.logDebugWithThrowable(TAG, "unexpected error while generate text bitmap", e)
            null
        }
    }

    companion object {
        private const val TAG = "BitmapGenerator"
    }
}
