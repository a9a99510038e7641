/*
 * Extension functions on CapaSession that read and change the cover bean of the session's editable
 * video, always reached through postModel.editableVideo?.coverBean. When the editable video or its
 * cover bean is absent, each accessor does nothing and returns null or an empty list. Pasters are
 * kept in the mutable stickerData and textData lists. backupCover and restoreCover swap a whole
 * bean out and back in. saveCoverBitmap writes the bitmap into the session folder, then copies the
 * editable cover state onto postModel.videoInfo's own cover bean.
 */
package capa.cover.tip

import android.content.Context
import android.graphics.Bitmap
import capa.session.CapaSession
import com.lorvodex.capa.lib.bean.CapaVideoCoverBean
import com.lorvodex.capa.lib.bean.ImageCanvasBean
import com.lorvodex.capa.lib.bean.ImageCropBean
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import app.capa.commons2.VideoUtil

/**
 * Returns the list's add result, or null when any link in the chain is null, so callers can tell a
 * skipped add from a stored one.
 */
internal fun CapaSession.addStickerPaster(paster: CapaPasterBaseModel): Boolean? {
    return postModel.editableVideo?.coverBean?.stickerData?.add(paster)
}

internal fun CapaSession.addTextPaster(paster: CapaPasterBaseModel): Boolean? {
    return postModel.editableVideo?.coverBean?.textData?.add(paster)
}

/**
 * Pair this with restoreCover to put back the bean taken here after later edits.
 */
internal fun CapaSession.backupCover(): CapaVideoCoverBean? {
    return postModel.editableVideo?.coverBean?.copy()
}

/**
 * The list is copied before it is cleared, so the returned pasters outlive the clear; an empty
 * list comes back when there is no sticker list.
 */
internal fun CapaSession.clearStickerPaster(): List<CapaPasterBaseModel> {
    return postModel.editableVideo?.coverBean?.stickerData?.let {
        val result = it.toMutableList()
        it.clear()
        result
    } ?: emptyList()
}

internal fun CapaSession.clearTextPaster(): List<CapaPasterBaseModel> {
    return postModel.editableVideo?.coverBean?.textData?.let {
        val result = it.toMutableList()
        it.clear()
        result
    } ?: emptyList()
}

internal fun CapaSession.getAlbumBitmapPath(): String? {
    return postModel.editableVideo?.coverBean?.albumPath
}

/**
 * Returns the live list itself, so later add, remove or clear calls show through to whatever the
 * caller holds.
 */
internal fun CapaSession.getAllStickerPaster(): List<CapaPasterBaseModel> {
    return postModel.editableVideo?.coverBean?.stickerData ?: emptyList()
}

internal fun CapaSession.getAllTextPaster(): List<CapaPasterBaseModel> {
    return postModel.editableVideo?.coverBean?.textData ?: emptyList()
}

internal fun CapaSession.getBaseBitmapPath(): String? {
    return postModel.editableVideo?.coverBean?.baseMapPath
}

internal fun CapaSession.getCoverBitmapPath(): String? {
    return postModel.editableVideo?.coverBean?.coverPath
}

internal fun CapaSession.getFrameTakeTime(): Long? {
    return postModel.editableVideo?.coverBean?.ts
}

internal fun CapaSession.getTemplateId(): String? {
    return postModel.editableVideo?.coverBean?.templateId
}

internal fun CapaSession.removeStickerPaster(paster: CapaPasterBaseModel) {
    postModel.editableVideo?.coverBean?.stickerData?.remove(paster)
}

internal fun CapaSession.removeTextPaster(paster: CapaPasterBaseModel) {
    postModel.editableVideo?.coverBean?.textData?.remove(paster)
}

/**
 * Replaces the bean reference wholesale; the result is null when there is no editable video and
 * Unit otherwise.
 */
internal fun CapaSession.restoreCover(backup: CapaVideoCoverBean): Unit? {
    return postModel.editableVideo?.let {
        it.coverBean = backup
    }
}


internal fun CapaSession.saveCoverBitmap(context: Context, coverBitmap: Bitmap) {
    val path: String = postModel.sessionFolderPath
    val file = VideoUtil.saveCoverImage(context, coverBitmap, path)
    // backUp is the live cover bean, not a copy, so the assignments below change the session's
    // cover directly and are skipped when it is null.
    val backUp: CapaVideoCoverBean? = postModel.editableVideo?.coverBean
    val videoInfo: CapaVideoModel? = postModel.videoInfo
    backUp?.coverPath = file.path
    backUp?.isUserSelect = true
    // A non-empty noteId sets isReEdit true; an empty one sets it false.
    backUp?.isReEdit = postModel.noteId.isNotEmpty()
    backUp?.coverWidth = coverBitmap.width
    backUp?.coverHeight = coverBitmap.height
    // Fallbacks below apply only when backUp is null; for example, ts becomes 0L, isUserSelect
    // becomes true and the width and height become 0.
    if (videoInfo != null) {
        videoInfo.videoCoverPath = file.path
        val cb = videoInfo.coverBean
        if (cb != null) {
            cb.isUserSelect = backUp?.isUserSelect ?: true
            // If albumPath is set, isUpload becomes true; a null backUp or an empty or null
            // albumPath makes isNullOrEmpty true, so isUpload becomes false.
            cb.isUpload = !backUp?.albumPath.isNullOrEmpty()
            cb.ts = backUp?.ts ?: 0L
            cb.isReEdit = backUp?.isReEdit ?: false
            cb.coverWidth = backUp?.coverWidth ?: 0
            cb.coverHeight = backUp?.coverHeight ?: 0
        }
    }
}


internal fun CapaSession.setAlbumBitmapPath(path: String): Unit? {
    return postModel.editableVideo?.coverBean?.let {
        it.albumPath = path
    }
}

internal fun CapaSession.setBaseBitmapPath(path: String): Unit? {
    return postModel.editableVideo?.coverBean?.let {
        it.baseMapPath = path
    }
}

/**
 * Two separate passes over editableVideo each set one field, and both are skipped when canvasData
 * is null.
 */
internal fun CapaSession.setCanvasColor(aiColor: Boolean, currentColor: String) {
    postModel.editableVideo?.also {
        val coverBean = it.coverBean
        val canvasData = coverBean?.canvasData
        canvasData?.isAiColor = aiColor
    }
    postModel.editableVideo?.also {
        val coverBean = it.coverBean
        val canvasData = coverBean?.canvasData
        canvasData?.currentColor = currentColor
    }
}

internal fun CapaSession.setCanvasParams(canvasBean: ImageCanvasBean): Unit? {
    return postModel.editableVideo?.coverBean?.canvasData?.let {
        it.canvasInfo = canvasBean
    }
}

internal fun CapaSession.setCoverBitmapPath(path: String): Unit? {
    return postModel.editableVideo?.coverBean?.let { coverBean ->
        coverBean.coverPath = path
    }
}

internal fun CapaSession.setCropData(cropBean: ImageCropBean): Unit? {
    return postModel.editableVideo?.coverBean?.let {
        it.cropData = cropBean
    }
}


internal fun CapaSession.setFrameTakeTime(time: Long): Unit? {
    return postModel.editableVideo?.coverBean?.let {
        it.ts = time
    }
}

/**
 * A non-null id is stored and null clears templateId; both branches do nothing when there is no
 * cover bean.
 */
internal fun CapaSession.setTemplateId(id: String?): Unit? {
    return id?.let {
        postModel.editableVideo?.coverBean?.let { coverBean ->
            coverBean.templateId = id
        }
    } ?: run {
        postModel.editableVideo?.coverBean?.let {
            it.templateId = null
        }
    }
}
