/*
 * Holds the slice index being edited, and clamps it when read against the editable video's slice
 * list.
 */
package app.capa.edit.crop

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo

class SliceIndexHolder: SliceIndexProvider {

    lateinit var editableVideo: EditableVideo
    private var _currentIndex = -1

    // Clamps the stored index to the bounds of the slice list
    override val currentEditIndex: Int
        get() {
            // With 3 slices, a stored 5 gives 2 and a stored -1 gives 0. A negative index returns
            // before editableVideo is read.
            return when {
                _currentIndex < 0 -> 0
                _currentIndex >= editableVideo.sliceList.size -> editableVideo.sliceList.size - 1
                else -> _currentIndex
            }
        }


    fun setCurrentIndex(index: Int) {
        _currentIndex = index
    }
}
