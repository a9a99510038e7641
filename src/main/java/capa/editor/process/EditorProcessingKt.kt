/*
 * Decides whether an EditableVideo must go through the editor, by testing each kind of edit in
 * turn. The checks cover template, one-key generation, slice count, transform, music, stickers,
 * filter file, beauty intensity, transition, speed, trim, mute, paint and volume. Small helpers
 * check for a music path, any positive beauty intensity and a filter file on disk.
 */
package capa.editor.process

import app.modules.media.capa.beauty.model.data.BeautifyData.BeautifyParam
import app.capa.videoedit.player.toBeautifyParams
import app.capa.videoedit.player.toFilterModel
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import java.io.File

fun EditableVideo.hasBackgroundMusic(): Boolean {
    // A null or empty path counts as no music.
    return backgroundMusic?.filePath?.isNotEmpty() == true
}

fun List<BeautifyParam>?.hasFilterIntensity(): Boolean {
    // A null or empty list yields false. Otherwise a single positive intensity is enough.
    if (this.isNullOrEmpty()) {
        return false
    }
    return this.any { it.intensity > 0.0f }
}

fun FilterModel?.hasFilterFile(): Boolean {
    // A null model yields false. The path must exist and be a regular file, so a directory fails.
    return this?.run {
        val file = File(path)
        if (file.exists().not() || file.isFile.not()) {
            return false
        }
        return true
    } ?: false
}

@Suppress("CascadeIf")
fun EditableVideo.shouldProcessWithEditor(): Boolean {
    // The first true check returns. The sliceList[0] checks come after the size check, so an empty
    // sliceList throws unless an earlier check returned true.
    if (videoTemplate != null) {
        return true
    } else if (oneKeyGenerate != null) {
        return true
    } else if (processAnyway == true) {
        return true
    } else if (sliceList.size > 1) {
        return true
    } else if (sliceList[0].hasTransformChange()) {
        return true
    } else if (hasBackgroundMusic()) {
        return true
    } else if (pasterModelList.isNotEmpty()) {
        return true
    } else if (filter.toFilterModel().hasFilterFile()) {
        return true
    } else if ((filter?.valueProvider?.toBeautifyParams()).hasFilterIntensity()) {
        return true
    } else if (sliceList[0].hasVideoTransition()) {
        return true
    } else if (sliceList[0].videoSource.playbackSpeed != 1f) {
        return true
    } else if (sliceList[0].videoSource.startTime != 0L) {
        return true
    } else if (sliceList[0].videoSource.endTime != sliceList[0].videoMetadata.durationMs) {
        return true
    } else if (sliceList[0].videoSource.isMute) {
        return true
    } else if (paintBean != null) {
        return true
    } else if (videoVolume != 0.5f) {
        return true
    }
    return false
}

private fun Slice.hasTransformChange(): Boolean {
    // A null transformParams counts as unchanged. Otherwise scale must be 1, and rotation and
    // translation 0.
    return transformParams?.let {
        it.scaleX != 1f || it.scaleY != 1f || it.rotation != 0f || it.translateX != 0f || it.translateY != 0f
    } ?: false
}
