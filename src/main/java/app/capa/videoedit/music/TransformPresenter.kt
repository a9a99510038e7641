/*
 * Applies editor gestures and background settings to the clips on the timeline's main track. Most
 * work is posted to the action executor's worker. Scale, translate and rotate each find the clip's
 * "fx_v_transform2d" filter, or add one if it is missing, then read and write its parameters.
 * Translation and rotation snap to guide positions, tell the space-line listener which guide to
 * show, and vibrate once on entering a snap. The vibration and friction fields keep state between
 * calls, so gestures are expected to arrive one after another. Background, aspect ratio and saved
 * paint settings are applied per clip, using the same index as the slice list.
 */
package app.capa.videoedit.music

import app.capa.filter2.FeatureFlags
import app.capa.videoedit.player.TransformParams
import app.capa.commons2.VibratorHelper
import app.lib.capa.videoedit.model.AspectRatio
import video.thumbnail.ThumbnailRetriever2
import capa.videoedit.timeline.add2DTransformFilter
import capa.videoedit.timeline.apply2DTransform
import capa.videoedit.timeline.readColorList
import capa.videoedit.timeline.readTransformParams
import app.capa.videoedit.BackgroundEditor
import app.capa.videoedit.FilterManager
import com.lorvodex.capa.lib.bean.VideoBackgroundBean
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.videotoolbox.editor.EditorActionExecutor
import com.lorvodex.library.videoedit.XavEditClip
import com.lorvodex.library.videoedit.XavEditFilter
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.utils.XavPalette
import kotlin.math.abs

/**
 * Clip index N on the main track is treated as the clip for slice N of the editable video
 * throughout.
 */
class TransformPresenter(
    private val actionExecutor: EditorActionExecutor,
    private val editableVideo: EditableVideo,
    private val timeline: XavEditTimeline
) : BackgroundEditor {

    /**
     * This is read once at construction; update, reset, find and background paths read
     * timeline.mainTrack again on each call.
     */
    private val mainTrack = timeline.mainTrack
    private var spaceLineListener: FilterManager.SpaceLineListener? = null
    /**
     * These flags are recomputed on every move that finds an existing filter: true only when that
     * axis was off center before the move, so the haptic fires on arriving at center and not while
     * resting there.
     */
    private var needVibrateX = true
    private var needVibrateY = true
    /**
     * These hold the drag distance gathered while an axis is pinned at center by friction; once
     * the total passes the buffer, it becomes the new offset and is reset to zero.
     */
    private var sumY = 0f
    private var sumX = 0f
    /**
     * This is the rotation haptic guard: it is cleared after one vibration and set again only when
     * the angle leaves every snap zone.
     */
    private var vibratable = true
    override fun release() {}
    override fun reset() {
        // Each slice's clip gets blur radius 70 (100 × 0.7).
        actionExecutor.executeOnWorker {
            editableVideo.sliceList.forEachIndexed { index, _ ->
                timeline.mainTrack?.getClipByIndex(index)?.setBlurRadius(100f * 0.7f)
            }
        }
    }

    override fun setListener(listener: FilterManager.SpaceLineListener?) {
        this.spaceLineListener = listener
    }

    override fun update2dTransform(index: Int, params: TransformParams, callback: (Boolean) -> Unit) {
        // The callback runs only on success, with true; a missing clip or filter means it is never
        // called.
        actionExecutor.executeOnWorker {
            val clip = timeline.mainTrack?.getClipByIndex(index)
            if (clip != null) {
                val filter = findTransformFilter(clip, "fx_v_transform2d")
                if (filter != null) {
                    filter.apply2DTransform(params)
                    callback(true)
                }
            }
        }
    }

    override fun scale(scaleFactor: Float, index: Int) {
        actionExecutor.executeOnWorker {
            scaleOnWorker(scaleFactor, index)
        }
    }

    override fun translate(dx: Float, dy: Float, index: Int) {
        actionExecutor.executeOnWorker {
            translateOnWorker(dx, dy, index)
        }
    }

    override fun rotate(degree: Float, index: Int) {
        actionExecutor.executeOnWorker {
            rotateOnWorker(degree, index)
        }
    }

    /**
     * The degree is subtracted and the result wrapped into [0, 360): old 10, degree 15 gives -5,
     * which becomes 355. A newly added filter takes the raw angle with no snapping.
     */
    private fun rotateOnWorker(degree: Float, index: Int) {
        val clip = mainTrack?.getClipByIndex(index) ?: return
        var transformFilter = findTransformFilter(clip, "fx_v_transform2d")
        if (transformFilter == null) {
            transformFilter = clip.addFilter("fx_v_transform2d")
            if (transformFilter == null) {
                return
            }
            var newRotateDegree = (transformFilter.getParamFloatValue("rotation_angle") - degree) % 360f
            if (newRotateDegree < 0f)
                newRotateDegree += 360f
            transformFilter.setParamFloatValue("rotation_angle", newRotateDegree)
            return
        }
        val oldRotateDegree = transformFilter.getParamFloatValue("rotation_angle")
        var newRotateDegree = oldRotateDegree - degree
        newRotateDegree %= 360f
        if (newRotateDegree < 0f)
            newRotateDegree += 360f
        // Each flag tests whether the angle lies within 1 degree of a residue mod 180, and its
        // branch subtracts that residue so the angle lands on it exactly. For example, 180.6 snaps
        // to 180, 135.4 snaps to 135 with the 45 line, and 44.5 gives -0.5, which passes the abs
        // test and snaps to 45 with the 135 line.
        val remainder = newRotateDegree % 180f
        val slip = 1f
        val normalRotate = abs(remainder) < slip
        val rotate45 = abs((newRotateDegree + 45f) % 180) < slip
        val rotate90 = abs((newRotateDegree + 90f) % 180) < slip
        val rotateMinus45 = abs((newRotateDegree - 45f) % 180) < slip
        if (normalRotate) {
            spaceLineListener?.showRotationLine(normalRotate, 0f)
            newRotateDegree -= remainder
        }
        if (rotate45) {
            spaceLineListener?.showRotationLine(rotate45, 45f)
            newRotateDegree -= (newRotateDegree + 45f) % 180
        }
        if (rotate90) {
            spaceLineListener?.showRotationLine(rotate90, 90f)
            newRotateDegree -= (newRotateDegree + 90f) % 180
        }
        if (rotateMinus45) {
            spaceLineListener?.showRotationLine(rotateMinus45, 135f)
            newRotateDegree -= (newRotateDegree - 45f) % 180
        }
        // Outside all zones, the guide is hidden and the haptic is re-armed; inside one, it
        // vibrates only on the first call after entering.
        if (!normalRotate && !rotate45 && !rotate90 && !rotateMinus45) {
            vibratable = true
            spaceLineListener?.showRotationLine(false, 0f)
        } else if (vibratable) {
            VibratorHelper.vibrate(5)
            vibratable = false
        }
        transformFilter.setParamFloatValue("rotation_angle", newRotateDegree)
    }

    /**
     * The factor is added to the current scale, not multiplied. A newly added filter first has 1
     * subtracted from the factor. Each axis is written only if the result is strictly between 0.1
     * and 10. Old 1.0 with factor 0.2 writes 1.2; old 9.9 with factor 0.2 gives 10.1, and that
     * axis stays unchanged.
     */
    private fun scaleOnWorker(scaleFactor: Float, index: Int) {
        val clip = mainTrack?.getClipByIndex(index) ?: return
        var transformFilter = findTransformFilter(clip, "fx_v_transform2d")
        if (transformFilter == null) {
            transformFilter = clip.addFilter("fx_v_transform2d")
            if (transformFilter == null) {
                return
            }
            val oldScaleX = transformFilter.getParamFloatValue("scale_x")
            val oldScaleY = transformFilter.getParamFloatValue("scale_y")
            val newScaleX = oldScaleX + scaleFactor - 1.0f
            val newScaleY = oldScaleY + scaleFactor - 1.0f
            if (newScaleX.toDouble() > 0.1 && newScaleX.toDouble() < 10.0) {
                transformFilter.setParamFloatValue("scale_x", newScaleX)
            }
            if (newScaleY.toDouble() > 0.1 && newScaleY.toDouble() < 10.0) {
                transformFilter.setParamFloatValue("scale_y", newScaleY)
            }
            return
        }
        val oldScaleX = transformFilter.getParamFloatValue("scale_x")
        val oldScaleY = transformFilter.getParamFloatValue("scale_y")
        val newScaleX = oldScaleX + scaleFactor
        val newScaleY = oldScaleY + scaleFactor
        if (newScaleX.toDouble() > 0.1 && newScaleX.toDouble() < 10.0) {
            transformFilter.setParamFloatValue("scale_x", newScaleX)
        }
        if (newScaleY.toDouble() > 0.1 && newScaleY.toDouble() < 10.0) {
            transformFilter.setParamFloatValue("scale_y", newScaleY)
        }
    }

    /**
     * Pixel deltas become fractions of the timeline resolution, and dy is subtracted so a downward
     * drag lowers translation_y. For example, dx 54 on a width of 1080 gives 0.05.
     */
    private fun translateOnWorker(dx: Float, dy: Float, index: Int) {
        val clip = mainTrack?.getClipByIndex(index) ?: return
        val offsetX = dx / timeline.resolution.width
        val offsetY = dy / timeline.resolution.height
        var transformFilter = findTransformFilter(clip, "fx_v_transform2d")
        if (transformFilter == null) {
            transformFilter = clip.addFilter("fx_v_transform2d")
            if (transformFilter == null) {
                return
            }
            val oldTranslateX = transformFilter.getParamFloatValue("translation_x")
            val oldTranslateY = transformFilter.getParamFloatValue("translation_y")
            transformFilter.setParamFloatValue("translation_x", oldTranslateX + offsetX)
            transformFilter.setParamFloatValue("translation_y", oldTranslateY - offsetY)
            return
        }

        val oldTranslateX = transformFilter.getParamFloatValue("translation_x")
        val oldTranslateY = transformFilter.getParamFloatValue("translation_y")
        needVibrateX = oldTranslateX != 0f
        needVibrateY = oldTranslateY != 0f
        var newTranslateX = oldTranslateX + offsetX
        var newTranslateY = oldTranslateY - offsetY
        // A position within 0.02 of center is pinned to 0 while the drag is banked in the sum.
        // Starting at 0 with moves of 0.01, the sum goes 0.01, then 0.02 (still not above the
        // buffer), then 0.03, and the third move writes 0.03 and releases the clip.
        val buff = 0.02
        // Friction
        if (abs(newTranslateX) < buff) {
            newTranslateX = 0f
            sumX += offsetX
        }
        if (abs(newTranslateY) < buff) {
            newTranslateY = 0f
            sumY -= offsetY
        }
        // Apply result
        if (abs(sumX) > buff) {
            // The banked sum is written as the absolute offset, so the clip leaves center by the
            // amount dragged while pinned.
            transformFilter.setParamFloatValue("translation_x", sumX)
            spaceLineListener?.showVerticalCenterLine(false)
            sumX = 0f
        } else {
            transformFilter.setParamFloatValue("translation_x", newTranslateX)
            if (newTranslateX == 0f) {
                if (needVibrateX) {
                    VibratorHelper.vibrate(5)
                    needVibrateX = false
                }
                spaceLineListener?.showVerticalCenterLine(true)
            }
        }

        if (abs(sumY) > buff) {
            transformFilter.setParamFloatValue("translation_y", sumY)
            spaceLineListener?.showHorizontalCenterLine(false)
            sumY = 0f
        } else {
            transformFilter.setParamFloatValue("translation_y", newTranslateY)
            if (newTranslateY == 0f) {
                if (needVibrateY) {
                    VibratorHelper.vibrate(5)
                    needVibrateY = false
                }
                spaceLineListener?.showHorizontalCenterLine(true)
            }
        }
        // The listener receives the final offsets in canvas pixels, with Y negated back to screen
        // direction. For example, translation_x 0.05 on a canvas width of 1080 reports 54.
        spaceLineListener?.onOffsetChanged(
            (transformFilter.getParamFloatValue("translation_x") * editableVideo.canvasWidth).toInt(),
            (-transformFilter.getParamFloatValue("translation_y") * editableVideo.canvasHeight).toInt()
        )
    }

    /**
     * This scans the filters with the same true flag passed to count and lookup, and returns the
     * first whose id matches, or null.
     */
    private fun findTransformFilter(clip: XavEditClip, id: String): XavEditFilter? {
        val count = clip.getFilterCount(true)
        for (i in 0 until count) {
            val filter = clip.getFilterByIndex(true, i)
            if (filter != null && id == filter.filterId) {
                return filter
            }
        }
        return null
    }

    /**
     * This runs on the worker and calls back there. A null frame yields an empty list. Otherwise
     * the palette colors are read, and the palette and bitmap are both released before the
     * callback, which receives only the color strings.
     */
    override fun extractFrames(startMs: Long, callback: (List<String>) -> Unit) {
        actionExecutor.executeOnWorker {
            val retriever = ThumbnailRetriever2(timeline)
            val bitmap = retriever.retrieveBitmap(startMs, -1, -1, true)
            if (bitmap == null) {
                callback(emptyList())
            } else {
                val palette = XavPalette(bitmap)
                val list = palette.readColorList()
                palette.destroy()
                bitmap.recycle()
                callback(list)
            }
        }
    }

    /**
     * This returns null when either the clip or its transform filter is absent, so callers cannot
     * tell the two cases apart.
     */
    private fun findParams(index: Int): TransformParams? {
        val clip = timeline.mainTrack?.getClipByIndex(index) ?: return null
        val filter = findTransformFilter(clip, "fx_v_transform2d")
        return if (filter != null) {
            filter.readTransformParams()
        } else {
            null
        }
    }

    private fun setVideoPath(path: String) {
        mainTrack?.apply {
            for (i in 0 until clipCount) {
                // A null clip exits the whole apply block, skipping the remaining clips and the
                // timeline background.
                val clip = getClipByIndex(i) ?: return@apply
                // apply mode 4 to every clip, then set the path as the timeline background
                clip.setExtraCapacity(4, false)
            }
            timeline.setBackground(path)
        }
    }

    override fun getTransform(index: Int): TransformParams? {
        // This blocks the caller until the worker returns the filter's parameters or the
        // executor's timeout ends the wait.
        return actionExecutor.executeWithTimeout {
            findParams(index)
        }
    }

    override fun setBackground(background: VideoBackgroundBean.Background?) {
        actionExecutor.executeOnWorker {
            // A null argument falls back to the default background. Type "color" applies its
            // value; any other type applies its path.
            val realBackground = background ?: VideoBackgroundBean.defaultBackground()
            editableVideo.sliceList.forEachIndexed { index, _ ->
                val clip = timeline.mainTrack?.getClipByIndex(index)
                if (realBackground.type == "color") {
                    clip?.setBackgroundColor(realBackground.value)
                } else {
                    clip?.setBackground(realBackground.path)
                }
            }
        }
    }

    /**
     * This runs on the calling thread, not the worker. An index past the slice list passes null
     * parameters.
     */
    override fun selectLayer(index: Int) {
        val clip = timeline.mainTrack?.getClipByIndex(index)
        if (clip != null) {
            clip.add2DTransformFilter(editableVideo.sliceList.getOrNull(index)?.transformParams)
        }
    }

    override fun setAspectRatio(ratio: AspectRatio) {
        actionExecutor.executeOnWorker {
            when (ratio) {
                // The original ratio restores the source video size. Other ratios send their type
                // value with height 1080 or 720, depending on the feature flag.
                AspectRatio.ASPECT_RATIO_ORIGINAL -> {
                    timeline.changeVideoResolution(editableVideo.videoWidth, editableVideo.videoHeight)
                }

                else -> {
                    timeline.changeVideoAspectRatio(ratio.typeValue,
                        if (FeatureFlags.videoCompile1080P) 1080 else 720)
                }
            }
        }
    }

    /**
     * This restores the paint's blur or background; with no paint bean, nothing changes.
     */
    override fun removeLayer(index: Int) {
        val paint = editableVideo.paintBean
        if (paint != null) {
            if (paint.isBlurBg) {
                reset()
            } else {
                setBackground(VideoBackgroundBean.fromPaintBean(paint))
            }
        }
    }

    /**
     * The passed video, not the constructor's, supplies the paint and slices. Blur and background
     * go through the worker, while the ratio change and transform filters run on the calling
     * thread. A ratio of -1 leaves the aspect ratio as it is.
     */
    override fun applyEditableVideo(video: EditableVideo) {
        val paint = video.paintBean
        if (paint != null) {
            if (paint.isBlurBg) {
                reset()
            } else {
                setBackground(VideoBackgroundBean.fromPaintBean(paint))
            }
            if (paint.ratio != -1) {
                timeline.changeVideoAspectRatio(paint.ratio, 720)
            }
        }
        video.sliceList.forEachIndexed { index, slice ->
            timeline.mainTrack?.getClipByIndex(index)?.apply {
                add2DTransformFilter(slice.transformParams)
            }
        }
    }
}
