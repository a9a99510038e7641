package com.lorvodex.capa.lib.bean

import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/**
 * The cover of a video note as the cover editor leaves it: the frame taken at [ts] (ms) or an
 * album image ([albumPath]), the base image under the stickers ([baseMapPath]), the stickers and
 * texts laid on it, the template used and the rendered [coverPath] with its size.
 */
class CapaVideoCoverBean {
    var ts: Long = 0L
    var albumPath: String? = null
    var baseMapPath: String? = null
    var coverPath: String? = null
    var templateId: String? = null
    var stickerData: MutableList<CapaPasterBaseModel> = mutableListOf()
    var textData: MutableList<CapaPasterBaseModel> = mutableListOf()
    var isUserSelect: Boolean = false
    var isReEdit: Boolean = false
    var isUpload: Boolean = false
    var coverWidth: Int = 0
    var coverHeight: Int = 0

    /** The canvas the cover is laid on, and the crop of its image; set by the cover editor. */
    var canvasData: CoverCanvasData? = null
    var cropData: ImageCropBean? = null

    /**
     * A backup: the sticker and text lists are new lists, so clearing this cover's lists leaves
     * the copy whole.
     */
    fun copy(): CapaVideoCoverBean = CapaVideoCoverBean().also {
        it.ts = ts
        it.albumPath = albumPath
        it.baseMapPath = baseMapPath
        it.coverPath = coverPath
        it.templateId = templateId
        it.stickerData = stickerData.toMutableList()
        it.textData = textData.toMutableList()
        it.isUserSelect = isUserSelect
        it.isReEdit = isReEdit
        it.isUpload = isUpload
        it.coverWidth = coverWidth
        it.coverHeight = coverHeight
        it.canvasData = canvasData
        it.cropData = cropData
    }
}

/** The cover's canvas: its place ([canvasInfo]) and colour, picked or suggested ([isAiColor]). */
class CoverCanvasData {
    var canvasInfo: ImageCanvasBean? = null
    var isAiColor: Boolean = false
    var currentColor: String = ""
}
