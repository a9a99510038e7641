package app.capa.videoedit

import app.util.BeautifyParam
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo

/**
 * The video editor's filter: the colour filter and its beauty parameters on the video's clips,
 * and the filter's animation track (AnimationFilterEditor does it on the engine's timeline).
 */
interface FilterEditor {
    fun bindVideo(editableVideo: EditableVideo)

    /** The callback runs once the filter is on the timeline. */
    fun setFilter(filter: FilterModel, callback: (Any) -> Unit = {})

    fun setFilterParams(params: List<BeautifyParam>)

    fun setAnimationDir(path: String?)

    fun refreshAnimationTrack()

    fun onClipRemoved(clipIndex: Int)

    fun release()
}
