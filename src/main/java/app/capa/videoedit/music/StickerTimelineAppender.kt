/*
 * Places text and sticker pasters onto a video edit timeline. addPasters walks the list and picks
 * a path for each model by type. Text models either register a bitmap generator or update a layer
 * transform, image stickers become single stickers, and drawable stickers are split by animation
 * loop duration into one sticker or a run of clips on a track. Positions are normalized against
 * the editable video's canvas size, and scales are divided by the ratio of canvas width to
 * timeline width. The sticker appender is built lazily from the constructor's delegate, timeline
 * and working directory, and it is shared by all paths except the animated one, which writes
 * straight to timeline tracks.
 */
package app.capa.videoedit.music

import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imageformat.ImageFormatChecker
import capa.animation.factory.AnimatedDrawableFactory
import com.lorvodex.capa.core.model.CapaVideoModel
import com.lorvodex.capa.core.videoedit.paster.text.BitmapTextModel
import app.capa.download.PasterSizeProvider
import com.lorvodex.capa.core.videoedit.paster.text.StyledBitmapTextModel
import app.capa.download.TextBitmapGenerator
import app.capa.download.TextBitmapRenderer
import sticker.layout.StickerLayoutHelper
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.videotoolbox.compile.sticker.StickerAppenderImpl
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditTrack
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import java.io.File

class StickerTimelineAppender(
    private val timeline: XavEditTimeline,
    private val delegate: XavEditWrapper = XavEditWrapper.getInstance(),
    private val editableVideo: EditableVideo,
    private val workingDirectory: String = CapaVideoModel.CAPA_VIDEO_DRAFT_PATH
) {
    /**
     * Built on first use, so a run that only adds animated stickers never creates it.
     */
    private val stickerTrackCreator: StickerAppenderImpl by lazy {
        StickerAppenderImpl(delegate, timeline, workingDirectory)
    }

    private fun addTextPasterItem(model: CapaVideoTextModel) {
        // When the helper returns null, the generator gets a 0 by 0 size.
        val (bgWidth, bgHeight) = PasterSizeProvider.TextStyleIdHelper.getTextBitmapSize() ?: Pair(0, 0)
        // The generator is registered under the model's pasterViewId, and no position, scale or
        // rotation is set on this path.
        stickerTrackCreator.setExtraLayerIndex(
            model.pasterViewId,
            TextBitmapGenerator(model, bgWidth, bgHeight)
        )
    }

    private fun addStickerImage(model: CapaPasterStickerModel) {
        val fp = model.pasterImagePath
        val xyPos = StickerLayoutHelper.computeNormalizedOffset(
            model.pasterPosition, editableVideo.canvasWidth, editableVideo.canvasHeight
        )
        // This is the ratio of canvas width to timeline width. A 1080-wide canvas on a 720-wide
        // timeline gives 1.5, so a scale of 1.5 becomes 1.0 on the timeline.
        val widthConvertRate = editableVideo.canvasWidth.toFloat() / timeline.resolution.width
        // A custom scale, when present, overrides pasterScale, and the same value is passed for
        // both axes.
        val pasterScale = (model.getCustomScale()?.toFloat()
            ?: model.pasterScale) / widthConvertRate
        stickerTrackCreator.addSticker(
            fp,
            model.startTime,
            model.endTime,
            pasterScale,
            pasterScale,
            xyPos.first,
            xyPos.second,
            model.pasterRotation
        )
    }

    private fun updateTextPaster(model: CapaVideoTextModel) {
        val xyPos = StickerLayoutHelper.computeNormalizedOffset(
            model.pasterPosition, editableVideo.canvasWidth, editableVideo.canvasHeight
        )
        val widthConvertRate = editableVideo.canvasWidth.toFloat() / timeline.resolution.width
        // Updates the layer keyed by pasterViewId with a renderer sized to the timeline
        // resolution, using the same offset and scale conversion as image stickers.
        stickerTrackCreator.updateLayerTransform(
            model.pasterViewId,
            TextBitmapRenderer(model, timeline.resolution.width, timeline.resolution.height),
            model.pasterScale.div(widthConvertRate),
            model.pasterScale.div(widthConvertRate),
            xyPos.first,
            xyPos.second,
            model.pasterRotation
        )
    }

    private fun addStaticPaster(model: CapaPasterStickerModel) {
        if (model.pasterImageDrawable == null) {
            model.pasterImageDrawable = AnimatedDrawableFactory.createFromFile(CapaApplication.app, model.pasterDrawablePath)
        }
        // Drawables whose loop duration is below 16 go down the single-sticker path; from 16 up each
        // clip is cycled on a track by addAnimatedSticker. The drawable is loaded once and cached
        // on the model, so a later pass skips reloading.
        if ((model.pasterImageDrawable as AnimatedDrawable2).getLoopDurationMs() < 16L) {
            val fp = model.pasterDrawablePath
            val xyPos = StickerLayoutHelper.computeNormalizedOffset(
                model.pasterPosition, editableVideo.canvasWidth, editableVideo.canvasHeight
            )
            val rx = editableVideo.canvasWidth.toFloat() / timeline.resolution.width
            // This path uses pasterDrawablePath rather than pasterImagePath, and plain pasterScale
            // with no custom scale override.
            stickerTrackCreator.addSticker(
                fp,
                model.startTime,
                model.endTime,
                model.pasterScale / rx,
                model.pasterScale / rx,
                xyPos.first,
                xyPos.second,
                model.pasterRotation
            )
        } else {
            // Reached only with a loop duration of at least 16, so the divisions by it in
            // addAnimatedSticker never divide by zero.
            addAnimatedSticker(model, timeline)
        }
    }

    private fun addAnimatedSticker(model: CapaPasterStickerModel, timeline: XavEditTimeline) {
        // Clips go on a type-0 track that is free over the sticker's span, or on a newly appended
        // one; a null track adds nothing.
        val textStickerTrack = findOrCreateTrack(timeline, model.startTime, model.endTime)
        if (textStickerTrack != null) {
            val mFrameLength = (model.pasterImageDrawable as AnimatedDrawable2).getLoopDurationMs()
            // Whole loops that fit in the sticker's time span: a span of 1000 with a loop duration of 300
            // gives 3, and the remainder check below raises it to 4.
            var count = ((model.endTime - model.startTime) / mFrameLength).toInt()
            // The drawable file is copied to a name carrying its detected format's extension, and
            // each clip loads that copy.
            val pasterImagePath = renameFile(File(model.pasterDrawablePath!!)).toString()
            val xyPos = StickerLayoutHelper.computeNormalizedOffset(
                model.pasterPosition, editableVideo.canvasWidth, editableVideo.canvasHeight
            )
            val rx = editableVideo.canvasWidth.toFloat() / timeline.resolution.width
            // Mirror the rotation into the 0..360 range expected by the transform filter
            var direction = model.pasterRotation % 360f
            // For example, 90 becomes 270, -90 becomes 90, and 0 becomes 360.
            direction = if (direction < 0) -direction else 360 - direction
            // One clip per animation loop, plus one for a partial last loop
            if ((model.endTime - model.startTime) % mFrameLength != 0L) {
                count += 1
            }
            // The first clip is placed at startTime; each later clip is placed one loop duration
            // after the one before it.
            for (i in 0 until count) {
                if (i == 0) {
                    // With startTime 2000, a loop of 300 and a span of 1000, the four clips start
                    // at 2000, 2300, 2600 and 2900.
                    textStickerTrack.insertClipAt(
                        pasterImagePath,
                        model.startTime
                    )
                } else {
                    textStickerTrack.insertClipAt(
                        pasterImagePath,
                        model.startTime + i * mFrameLength
                    )
                }
            }
            val length = textStickerTrack.clipCount
            // Only the clips in this sticker's time region take its transform; a reused track may
            // hold clips of other stickers outside it.
            for (i in 0 until length) {
                val clip = textStickerTrack.getClipByIndex(i)
                val transform2d = clip.getFilterByName("fx_v_transform2d")
                // The start check is half-open, so a clip starting exactly at endTime keeps its
                // own transform.
                if (transform2d != null && clip.sequenceStartPosition in model.startTime until model.endTime) {
                    transform2d.setParamFloatValue("scale_x", model.pasterScale / rx)
                    transform2d.setParamFloatValue("scale_y", model.pasterScale / rx)
                    transform2d.setParamFloatValue("translation_x", xyPos.first)
                    transform2d.setParamFloatValue("translation_y", xyPos.second)
                    transform2d.setParamFloatValue("rotation_angle", direction)
                }
            }
        }
    }

    private fun findOrCreateTrack(timeline: XavEditTimeline, startTime: Long, endTime: Long): XavEditTrack? {
        var trackIndex: XavEditTrack?
        val count = timeline.getTrackCount(0)
        // A negative index means no track is free over the region.
        val index = timeline.findEmptyTrackIndexForRegion(0, startTime, endTime, 0)
        // An existing track is reused only when the type-0 track count is positive and a free
        // index was found; otherwise a new track is appended.
        if (count > 0 && index >= 0) {
            trackIndex = timeline.getTrack(0, index)
        } else {
            trackIndex = timeline.appendTrack(0)
        }
        return trackIndex
    }

    // Copies the file beside itself with the extension of its detected image format
    private fun renameFile(from: File): File {
        val info = ImageFormatChecker.getImageFormat(from.toString())
        val newExtensionFileName = from.nameWithoutExtension + "." + info.fileExtension
        val newExtensionFile = File(from.parent, newExtensionFileName)
        // An existing file of that name is returned as is. This also covers a file whose extension
        // already matches exactly, since the target is then the source itself and no copy is
        // attempted.
        if (newExtensionFile.exists()) {
            return newExtensionFile
        }
        from.copyTo(newExtensionFile)
        return newExtensionFile
    }

    /**
     * Models of any type not listed below are skipped.
     */
    fun addPasters(list: List<CapaPasterBaseModel>): StickerTimelineAppender {
        list.forEach {
            // Branches are tried in order, so a model matching BitmapTextModel or
            // StyledBitmapTextModel is registered as a text item and never reaches
            // updateTextPaster.
            when (it) {
                is BitmapTextModel -> {
                    addTextPasterItem(it as CapaVideoTextModel)
                }
                is StyledBitmapTextModel -> {
                    addTextPasterItem(it as CapaVideoTextModel)
                }
                is CapaVideoTextModel -> {
                    updateTextPaster(it)
                }
                is CapaPasterStickerModel -> {
                    // At most one of these two branches runs. An image path alone gives a still
                    // sticker, any drawable path takes the drawable route, and two empty paths add
                    // nothing.
                    if (it.pasterImagePath.isNotEmpty() && it.pasterDrawablePath.isEmpty()) {
                        addStickerImage(it)
                    }
                    if (it.pasterDrawablePath.isNotEmpty()) {
                        addStaticPaster(it)
                    }
                }
                else -> {
                }
            }
        }
        // Returns this so the call can chain into getTimeline.
        return this
    }

    fun getTimeline(): XavEditTimeline {
        return this.timeline
    }
}
