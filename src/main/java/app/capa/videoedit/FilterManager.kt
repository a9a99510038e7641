package app.capa.videoedit

import app.util.BeautifyParam
import capa.videoedit.timeline.setBeautyParams
import capa.videoedit.timeline.setXhsFilter
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.library.videoedit.XavEditClip
import com.lorvodex.library.videoedit.XavEditTrack

/**
 * The video filters' manager: puts the chosen filter and the beauty params on every clip of the
 * [track]. Its SpaceLineListener is told by the canvas transform (TransformPresenter) when a layer
 * snaps to a guide line, so the view can show that line.
 */
class FilterManager(private val track: XavEditTrack) {
    private var filter: FilterModel? = null
    private var videoAspectRatio = 0f
    private var params: List<BeautifyParam>? = null

    fun setFilter(model: FilterModel, videoAspectRatio: Float) {
        filter = model
        this.videoAspectRatio = videoAspectRatio
        applyToAllClips()
    }

    fun setFilterParams(params: List<BeautifyParam>) {
        this.params = params
        applyToAllClips()
    }

    /**
     * Replaces the filters this manager put on [clip] with the current filter and beauty params;
     * the clip's other filters (the canvas transform, the crop) stay.
     */
    fun applyFilterToClip(index: Int, clip: XavEditClip) {
        removeOwnFilters(clip)
        filter?.let { clip.setXhsFilter(it, videoAspectRatio) }
        params?.let { clip.setBeautyParams(it) }
    }

    fun release() {
        filter = null
        params = null
    }

    private fun applyToAllClips() {
        for (i in 0 until track.clipCount) {
            track.getClipByIndex(i)?.let { applyFilterToClip(i, it) }
        }
    }

    private fun removeOwnFilters(clip: XavEditClip) {
        // Back to front, so the indexes still to be read do not move.
        for (i in clip.getFilterCount(true) - 1 downTo 0) {
            if (clip.getFilterByIndex(true, i)?.filterId in OWN_FILTERS) {
                clip.removeFilter(true, i)
            }
        }
        clip.clearJsonEffects()
    }

    interface SpaceLineListener {
        fun showRotationLine(show: Boolean, degree: Float)
        fun showVerticalCenterLine(show: Boolean)
        fun showHorizontalCenterLine(show: Boolean)
        fun onOffsetChanged(offsetX: Int, offsetY: Int)
    }

    private companion object {
        /** The filters setXhsFilter and setBeautyParams add: LUT, composed layers, beauty. */
        val OWN_FILTERS = setOf("fx_v_lut_3d", "fx_v_more_layer", "fx_v_sensetime")
    }
}
