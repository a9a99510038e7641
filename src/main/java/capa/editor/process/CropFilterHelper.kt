/*
 * Adds a crop-frame filter to an XavEditClip from CropParams and switches the clip's fit mode. It
 * copies the crop rectangle into integer filter params, and trims the clip's start and end where
 * those times are positive.
 */
package capa.editor.process

import app.modules.media.videokit.clip.crop.model.CropParams
import com.lorvodex.library.videoedit.XavEditClip

object CropFilterHelper {
    fun XavEditClip.addCropFilter(cropParams: CropParams) {
        val cropFilter = addFilter("fx_v_crop_frame")
        // Fill is turned off (the whole frame shows) once the crop filter is added.
        setClipFitMode(true)
        // With no rect, the filter is still added but its crop params stay untouched. Float edges
        // are truncated by toInt.
        cropParams.cropRect?.let {
            cropFilter.setParamIntValue("crop_origin_x", it.left.toInt())
            cropFilter.setParamIntValue("crop_origin_y", it.top.toInt())
            cropFilter.setParamIntValue("crop_size_width", it.width().toInt())
            cropFilter.setParamIntValue("crop_size_height", it.height().toInt())
        }
        // Zero or negative times leave the existing trim as it was.
        if (cropParams.startTime > 0) {
            setTrimStartPosition(cropParams.startTime)
        }
        if (cropParams.endTime > 0) {
            setTrimEndPosition(cropParams.endTime)
        }
    }
}
