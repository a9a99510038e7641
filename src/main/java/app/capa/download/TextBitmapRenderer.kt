/*
 * Renders a text sticker to a bitmap at a requested timestamp, sized to the measured sticker view
 * rather than to the canvas. generateBitmap gates on the time range and canvas size, drawPaster
 * decides whether to reuse cachedBitmap, and renderPaster builds a fresh container and view on
 * every redraw, binds, times, measures, lays out, styles and draws it into a pooled bitmap.
 * cachedBitmap is the only state kept between calls and is closed before being replaced. Failures
 * are logged, reported to Sentry and returned as null.
 */
package app.capa.download

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import app.capa.textedit.widget.CaptionEditView
import app.capa.textedit.widget.CaptionTextBuilder
import app.capa.text.input.PasterTextHelper
import app.capa.commons2.CapaLog
import capa.videoedit.caption.CaptionStickerModel
import app.core.media.bitmap.pool.BitmapPool
import capa.video.sticker.DataProvider
import com.facebook.common.references.CloseableReference
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import io.sentry.core.Sentry
import xy.utils.device.DisplayUtils

/**
 * 渲染文字贴纸
 *
 * 字幕以及视频片头的特殊样式会根据时间戳重新绘制对应时刻的帧，
 * 其余情况复用首次渲染的文字贴纸
 *
 */
class TextBitmapRenderer(

        // 需要渲染的文字贴纸
        private val textModel: CapaVideoTextModel,

        // 画布宽度
        private val canvasWidth: Int,

        // 画布高度
        private val canvasHeight: Int

) : DataProvider {

    // 渲染出来的文字贴纸缓存
    private var cachedBitmap: CloseableReference<Bitmap>? = null

    /**
     * 创建文字贴纸视图
     */
    private fun createPasterView(pasterModel: CapaVideoTextModel): CaptionTextBuilder {
        // Only caption models get a CaptionEditView; every other model is built by
        // VideoTitleStyleFactory.
        val context = CapaApplication.app
        return when (pasterModel) {
            is CaptionStickerModel -> {
                // 字幕
                CaptionEditView.factory.create(context).apply { setCaptionModel(pasterModel) }
            }
            else -> {
                VideoTitleStyleFactory.createStyleView(styleId = pasterModel.styleId, context = context, isVideoTitleTemplate = pasterModel.isVideoTitleType)
            }
        }
    }

    /**
     * 依据当前时间[curTime]（单位为毫秒）
     * 实时渲染文字贴纸
     */
    private fun drawPaster(curTime: Long): Bitmap? {
        // 首次渲染、为字幕文字贴纸
        // 或者 (视频片头类型+特殊样式) 这三种情况下会需要重新渲染
        if (cachedBitmap == null || textModel.isCaptionType ||
                (textModel.isVideoTitleType && PasterTextHelper.helper.isSpecialStyle(textModel.styleId))) {
            // 清除上一帧渲染的文字贴纸
            cachedBitmap?.close()
            // 开始渲染当前帧的文字贴纸
            cachedBitmap = renderPaster(curTime)
        }
        // The returned Bitmap stays valid only until the next redraw closes its reference.
        return cachedBitmap?.get()
    }

    /**
     * 渲染文字贴纸
     */
    private fun renderPaster(curTime: Long): CloseableReference<Bitmap>? {
        // A new container and view are built on every call, so nothing from an earlier frame's
        // layout carries over.
        val container = FrameLayout(CapaApplication.app)
        container.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        val pasterTextView = createPasterView(pasterModel = textModel)
        container.addView(pasterTextView)

        // With no pasterPosition this yields null, which drawPaster stores, so the next call tries
        // to render again.
        return textModel.pasterPosition?.let { rect ->
            // 当前文字贴纸是否为字幕
            val isCaptionPaster = textModel is CaptionStickerModel
            val screenWidth = DisplayUtils.screenWidth()

            // Captions are measured at exactly the screen width, with height unspecified so it
            // follows the text; other stickers take exactly the rectangle's width, and the
            // rectangle's height is passed only as an UNSPECIFIED hint.
            val wSpec = if (isCaptionPaster)
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)
            else
                View.MeasureSpec.makeMeasureSpec(rect.right - rect.left, View.MeasureSpec.EXACTLY)

            val hSpec = if (isCaptionPaster)
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            else
                View.MeasureSpec.makeMeasureSpec(rect.bottom - rect.top, View.MeasureSpec.UNSPECIFIED)

            // Binding comes before applyTime and measure, so measurement sees the model's content
            // and current time.
            pasterTextView.bindModel(pasterModel = textModel, isRenderPass = true)

            applyTime(pasterTextView, curTime)

            // 如果是需要自适应布局时，设置相应的缩放参数
            if (pasterTextView.needsAdjust(textModel)) {
                pasterTextView.setAdjustScale(textModel.adjustResult?.scale)
            }
            pasterTextView.measure(wSpec, hSpec)

            // 字幕布局居中
            if (isCaptionPaster) {
                val textHost = pasterTextView.getChildAt(0)
                // The left gap is half the space left beside the first child, e.g. screen width
                // 1080 and child width 600 give 240.
                val textEdgeGap = (screenWidth - textHost.measuredWidth) / 2
                pasterTextView.layout(textEdgeGap, 0, pasterTextView.measuredWidth, pasterTextView.measuredHeight)
            } else {
                pasterTextView.layout(0, 0, pasterTextView.measuredWidth, pasterTextView.measuredHeight)
            }

            // 根据当前时间修改文字样式
            PasterTextHelper.helper.applyModel(pasterTextView, curTime, textModel)

            // 将文字贴纸渲染为图片，后续复用
            val bitmapObtained = BitmapPool.obtain(pasterTextView.measuredWidth, pasterTextView.measuredHeight, ARGB_8888)
            // The pooled bitmap is erased here before the container draws into it.
            val bitmap = bitmapObtained.get()
            bitmap.eraseColor(0)
            container.draw(Canvas(bitmap))
            // Returns from renderPaster with the pooled reference, which drawPaster then owns as
            // cachedBitmap.
            return bitmapObtained
        }
    }

    private fun applyTime(pasterTextView: CaptionTextBuilder, curTime: Long) {
        if (pasterTextView is CaptionEditView) {
            pasterTextView.setTime(curTime)
        }
    }

    /**
     * Timestamps equal to startTime or endTime are rendered; an exception is logged, sent to
     * Sentry and gives null.
     */
    override fun generateBitmap(timestamp: Long): Bitmap? {
        return if (textModel.pasterPosition == null ||
                // 不在有效时间戳之间，直接放弃渲染
                timestamp < textModel.startTime || timestamp > textModel.endTime ||
                canvasWidth <= 0 || canvasHeight <= 0) {
            null
        } else {
            try {
                drawPaster(timestamp)
            } catch (exception: Exception) {
                // ktlint-disable max-line-length
                CapaLog.logDebugWithThrowable(TAG, "unexpected error while generate text bitmap", exception)
                Sentry.captureException(exception)
                null // ktlint-enable
            }
        }
    }

    companion object {
        private const val TAG = "BitmapGenerator"
    }
}
