/*
 * Adds sticker and extra-layer effects to an editing timeline through named filters. Construction
 * hands one DataDispatcher to the wrapper. updateLayerTransform and setExtraLayerIndex then
 * register a DataProvider in that dispatcher under an id and pass the same id to an
 * "fx_v_extra_layer" filter as "gpu_extra_filter_index". addSticker instead adds a timeline-level
 * filter carrying a sticker path, scale, translation, rotation and a time range. Rotation is
 * negated and wrapped into [0, 360) before any filter receives it.
 */
package capa.video.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import xy.utils.device.HashUtils
import app.capa.commons2.BitmapIo
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditTrack
import com.lorvodex.library.videoedit.XavEditWrapper
import java.io.File
import java.util.UUID

class StickerLayer(
    private val delegate: XavEditWrapper,
    private val timeline: XavEditTimeline,
    private val workingDirectory: String
) : StickerOverlay {

    private val dataDispatcher: DataDispatcher = DataDispatcher()
    /**
     * Read once at construction for track type 0, so tracks appended later do not change which
     * track stickerTrack picks.
     */
    private val trackCount: Int = timeline.getTrackCount(0)

    // The last counted track, or the main track when none was counted
    private val stickerTrack: XavEditTrack? by lazy {
        if (trackCount > 0) {
            timeline.getTrack(0, trackCount - 1)
        } else {
            timeline.getMainTrack()
        }
    }

    init {
        // This is the same dispatcher instance that the register calls below fill with providers.
        delegate.setDataDispatcher(dataDispatcher)
    }

    /**
     * Writes a PNG the size of the timeline resolution into workingDirectory under a hashed random
     * UUID name and returns its path, so each call creates a new file.
     */
    private fun renderStickerImage(): String {
        val uuid = UUID.randomUUID().toString()
        val imageName = HashUtils.hash(uuid)
        val imagePath = File(workingDirectory, "$imageName.png").toString()
        val resolution = timeline.getResolution()
        val width = resolution.width
        val height = resolution.height
        val imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(imageBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val dstRect = Rect(0, 0, imageBitmap.width, imageBitmap.height)
        canvas.drawBitmap(imageBitmap, null as Rect?, dstRect, paint)
        canvas.save()
        BitmapIo.saveBitmap(imagePath, imageBitmap, format = Bitmap.CompressFormat.PNG)
        return imagePath
    }

    /**
     * Returns the appended track even if appending the clip fails; returns null only when the
     * track itself cannot be appended. A clip that is added spans 0 to the timeline duration.
     */
    private fun createStickerClip(): XavEditTrack? {
        val track = timeline.appendTrack(0)
        if (track != null) {
            val stickerImage = renderStickerImage()
            val clip = track.appendClip(stickerImage)
            if (clip != null) {
                clip.setInPoint(0)
                clip.setOutPoint(timeline.getDuration())
            }
        }
        return track
    }

    override fun addSticker(
        path: String,
        startTimeMs: Long,
        endTimeMs: Long,
        scaleX: Float,
        scaleY: Float,
        translationX: Float,
        translationY: Float,
        rotation: Float
    ) {
        // If the filter cannot be created, nothing is set and the call has no effect.
        val filter = timeline.addFilter("fx_v_transform_sticker")

        if (filter != null) {
            filter.setParamStringValue("sticker_path", path, true)
            filter.setParamFloatValue("scale_x", scaleX)
            filter.setParamFloatValue("scale_y", scaleY)
            filter.setParamFloatValue("translation_x", translationX)
            filter.setParamFloatValue("translation_y", translationY)

            // Negate the rotation and wrap it into [0, 360)
            var angle = -rotation % 360f
            // Worked example: a rotation of 30 gives -30 % 360 = -30, which becomes 330. A
            // rotation of -400 gives 400 % 360 = 40, which is kept as is.
            if (angle < 0) {
                angle += 360f
            }
            filter.setParamFloatValue("rotation_angle", angle)
            filter.setEffectIn(startTimeMs)
            filter.setEffectOut(endTimeMs)
        }
    }

    override fun updateLayerTransform(
        id: Int, dataProvider: DataProvider, scaleX: Float, scaleY: Float,
        translationX: Float, translationY: Float, rotation: Float
    ) {
        // Registration happens before filter creation, so the provider stays registered under id
        // even when addFilter returns null.
        dataDispatcher.register(id, dataProvider)

        timeline?.let { tl ->
            tl.addFilter("fx_v_extra_layer")?.apply {
                setParamBoolValue("enable_transfrom2d", true)
                // This matches the id registered above and links the filter to that provider.
                setParamIntValue("gpu_extra_filter_index", id)

                setParamFloatValue("scale_x", scaleX)
                setParamFloatValue("scale_y", scaleY)
                setParamFloatValue("translation_x", translationX)
                setParamFloatValue("translation_y", translationY)
                // Negate the rotation and wrap it into [0, 360)
                var angle = -rotation % 360f
                if (angle < 0) {
                    angle += 360f
                }
                setParamFloatValue("rotation_angle", angle)
            }
        }
    }

    override fun setExtraLayerIndex(id: Int, dataProvider: DataProvider) {
        dataDispatcher.register(id, dataProvider)

        stickerTrack?.let { track ->
            track.addFilter("fx_v_extra_layer")?.apply {
                setParamIntValue("gpu_extra_filter_index", id)
            }
        }
    }
}
