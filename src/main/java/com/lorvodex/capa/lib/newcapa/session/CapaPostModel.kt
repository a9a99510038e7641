package com.lorvodex.capa.lib.newcapa.session

import capa.session.CapaNoteType
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.tags.library.entity.AddressBean
import com.lorvodex.utils.XYUtilsCenter
import java.io.File

/**
 * What a creation session is making: the note's type, its images (confirmed in [imageInfoList],
 * just picked in [tempImageInfoList]) or its video (being edited: [editableVideo]; exported:
 * [videoInfo]), where the note comes from ([noteSource]) and how the post page behaves after.
 */
class CapaPostModel(val sessionId: String, var noteType: CapaNoteType) {
    val imageInfoList: MutableList<CapaImageModel> = mutableListOf()
    val tempImageInfoList: MutableList<CapaImageModel> = mutableListOf()
    var editableVideo: EditableVideo? = null
    var videoInfo: CapaVideoModel? = null

    /** The note edited again, for a note from the server. */
    var noteId: String = ""

    /** [NOTE_SOURCE_CREATE], [NOTE_SOURCE_DRAFT] or [NOTE_SOURCE_SERVER]. */
    var noteSource: Int = NOTE_SOURCE_CREATE
    var draftSource: Int = -1
    var entranceSource: String = ""
    var skipVideoEditor: Boolean = false

    var autoJump: Boolean = false
    var callbackUrl: String = ""
    var forbiddenGuider: Boolean = false
    var saveAlbum: Boolean = false
    var hideBottomTab: Boolean = false
    var isForbidSuccessToast: Boolean = false
    var serverRegularPost: Boolean = false

    /** The note's place, picked on the POI page; null for none. */
    var address: AddressBean? = null

    /** The note's topics, picked on the topic page; empty for none. */
    var topics: ArrayList<app.entities2.TopicBean> = arrayListOf()

    val isFromCreate: Boolean
        get() = noteSource == NOTE_SOURCE_CREATE
    val isFromDraft: Boolean
        get() = noteSource == NOTE_SOURCE_DRAFT
    val isFromServer: Boolean
        get() = noteSource == NOTE_SOURCE_SERVER
    val isForbiddenGuider: Boolean
        get() = forbiddenGuider

    /** The session's own folder for the files its pages make. */
    val sessionFolderPath: String by lazy {
        File(XYUtilsCenter.getApp().filesDir, "capa/session/$sessionId").apply { mkdirs() }.path
    }

    /** A new note's first pass through the pages, where a new pick replaces the images. */
    fun isFirstFlow(): Boolean = isFromCreate

    /** The confirmed images followed by the picked ones not confirmed yet. */
    fun getNeedShowImageModeList(): List<CapaImageModel> =
        imageInfoList + tempImageInfoList.filter { it !in imageInfoList }

    /** The confirmed images and the one the cover is made from (the first); null before any is confirmed. */
    fun getImageInfo(): ImageInfo? = if (imageInfoList.isEmpty()) null else ImageInfo(imageInfoList)

    class ImageInfo(val imageModels: List<CapaImageModel>) {
        val mainImageModel: CapaImageModel?
            get() = imageModels.firstOrNull()
    }

    fun clear() {
        imageInfoList.clear()
        tempImageInfoList.clear()
        editableVideo = null
        videoInfo = null
    }

    companion object {
        const val NOTE_SOURCE_CREATE = 0
        const val NOTE_SOURCE_DRAFT = 1
        const val NOTE_SOURCE_SERVER = 2
    }
}
