/*
 * Tracks the picked media items in the order they were picked, and applies the limits in
 * fileChoosingParams. When mixing is off, the first selected item decides which items canSelect
 * accepts and which cap isFull checks. setSelected either adds an item or toggles it, and moveItem
 * reorders the list. getSelectedPosition returns a 1-based index, or 0 for an item that is not
 * selected.
 */
package album.loader

import album.entity.FileChoosingParams
import album.entity.MediaItem
import util.file.FileTypes

/**
 * 选中管理类
 */
class AlbumSelection {

    /**
     * Order matters here: index 0 sets the type and limit rules, and positions are reported from
     * this order.
     */
    private val selectedMediaList = ArrayList<MediaItem>()
    var fileChoosingParams: FileChoosingParams = FileChoosingParams()

    /**
     * 根据规则判断是否可选
     */
    fun canSelect(data: MediaItem) =
        if (isFull()) {
            false
        } else if (selectedMediaList.isEmpty()) {
            true
        } else if (fileChoosingParams.allowMixed) {
            true
        } else {
            // Without mixing, only items whose type matches the first selected item are accepted.
            data.type == selectedMediaList[0].type
        }


    /**
     * 得到已选中的媒体
     */
    fun getSelectedMediaList(): List<MediaItem> = selectedMediaList.toList()

    /**
     * 得到选中项的位置
     */
    fun getSelectedPosition(data: MediaItem) = selectedMediaList.indexOf(data) + 1

    /**
     * 是否被选中
     */
    fun isSelected(data: MediaItem) = selectedMediaList.contains(data)

    /**
     * 添加选中项，非添加模式下切换选中状态
     */
    fun setSelected(data: MediaItem, isAdding: Boolean = false) {
        // Adding mode never removes an item and skips duplicates, while toggle mode removes an
        // item that is present. Neither path checks canSelect.
        if (isAdding) {
            if (!selectedMediaList.contains(data)) {
                selectedMediaList.add(data)
            }
        } else {
            if (isSelected(data)) {
                selectedMediaList.remove(data)
            } else {
                selectedMediaList.add(data)
            }
        }

    }

    /**
     * 是否是不同类型的媒体
     */
    fun isDifferentType(data: MediaItem) =
        if (selectedMediaList.isEmpty()) {
            false
        } else {
            // Unlike canSelect, which compares MediaItem.type, this compares types derived from
            // each path's file format.
            val format1 = FileTypes.getFormat(data.path)
            val format2 = FileTypes.getFormat(selectedMediaList[0].path)
            FileTypes.getType(format1) != FileTypes.getType(format2)
        }

    /**
     * 移动位置
     */
    fun moveItem(oldPosition: Int, newPosition: Int): MediaItem? = if (oldPosition > selectedMediaList.size - 1 || newPosition > selectedMediaList.size - 1) {
        // For example, with 3 items, moveItem(0, 2) moves the first item to the end and returns
        // it, while moveItem(3, 0) returns null.
        null
    } else {
        val item = selectedMediaList[oldPosition]
        selectedMediaList.removeAt(oldPosition)
        selectedMediaList.add(newPosition, item)
        item
    }

    /**
     * 是否已经满了
     */
    fun isFull(): Boolean = if (selectedMediaList.isEmpty()) {
        false
    } else {
        // For example, with mixing off, a first item of mime type "image/jpeg" and maxImageCount
        // 9, the list is full at 9 items. Any mime type not starting with "image" uses the video
        // cap.
        if (fileChoosingParams.allowMixed) {
            selectedMediaList.size >= fileChoosingParams.totalMaxCount
        } else {
            val media = selectedMediaList[0]
            if (media.mimeType.startsWith("image")) {
                selectedMediaList.size >= fileChoosingParams.imageConfig.maxImageCount
            } else {
                selectedMediaList.size >= fileChoosingParams.videoConfig.maxVideoCount
            }
        }
    }

    fun onMediaSelected(data: MediaItem) {
    }


}
