/*
 * Holds one publishing session on top of a NoteDraft: a CapaPostModel built from the same session
 * id and note type, and a CapaNoteParams operation model. The post model's note type, not the
 * draft's, is what the type checks read. Images go first into the temp list through addImageModels
 * and reach imageInfoList only when mergeTempImages runs, so callers add, then merge. copyFrom
 * fills draft fields from another NoteDraft, and discardDraft deletes a stored draft only when its
 * draftId is positive.
 */
package capa.session

import app.capa.commons2.FieldCopier
import app.capa.commons2.NetworkState
import app.capa.model.CapaNoteParams
import app.draft.db.DraftStore
import androidx.room.Ignore
import app.entities2.NoteDraft
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaPostModel
import org.json.JSONObject

/**
 * Capa 发布会话
 */
class CapaSession(
    sessionId: String,
    noteType: CapaNoteType,
) : NoteDraft(sessionId, noteType.type){
    /**
     * Room's field-level Ignore keeps this flag out of the persisted draft columns.
     */
    @field:Ignore
    var jumpByDeepLink: Boolean = false
    var postModel = CapaPostModel(sessionId, noteType)
    //operationModel 带有网页链接时，来源固定为 webview
    override var source: String = ""
        get() {
            return if(operationModel.webUrl.isNotBlank()){
                "webview"
            }else{
                field
            }
        }
        set(value) {
            field = value
        }
    var operationModel = CapaNoteParams()
    fun addImageModels(imageModelList: List<CapaImageModel>) {
        // In the first flow the committed image list is always dropped, but the temp list is
        // emptied only when new images arrive, so an empty call keeps earlier temp images.
        if (postModel.isFirstFlow()) {
            postModel.imageInfoList.clear()
            if (imageModelList.isNotEmpty()) {
                postModel.tempImageInfoList.clear()
            }
        }
        postModel.tempImageInfoList.addAll(imageModelList)
    }

    fun clearPostModel() {
        postModel.clear()
    }

    /**
     * Builds a new instance from the seven current values, so assigning fields on the copy leaves
     * operationModel unchanged.
     */
    fun copyOperationModel(): CapaNoteParams {
        return CapaNoteParams(
            operationModel.webUrl,
            operationModel.operationId,
            operationModel.operationType,
            operationModel.operationIndex,
            operationModel.operationName,
            operationModel.operationTag,
            operationModel.operationExtra
        )
    }

    //赋值属性到原对象中
    fun copyFrom(entity:NoteDraft) {
        // When FieldCopier reports success, the manual assignments below are skipped; note that
        // assigning source here goes through the overriding setter.
        if(FieldCopier.copyFields(this, entity)){
            return
        }
        draftId = entity.draftId
        subId = entity.subId
        noteId = entity.noteId
        source = entity.source
        userId = entity.userId
        noteTitle = entity.noteTitle
        noteSource = entity.noteSource
        noteDesc = entity.noteDesc
        noteType = entity.noteType
        editStatus = entity.editStatus
        postStatus = entity.postStatus
        coverImage = entity.coverImage
        autoSave = entity.autoSave
        versionCode = entity.versionCode
        pageId = entity.pageId
        external1 = entity.external1
        external2 = entity.external2
    }

    //从 source 的 Json 字符串中读取 type 属性，解析失败时返回 others
    fun getSourceType():String {
        try {
            // Only a parse failure reaches the fallback, e.g. when webUrl is set the getter yields
            // "webview", which is not JSON; valid JSON without "type" returns optString's default
            // instead.
            return JSONObject(source).optString("type")
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return "others"
    }

    /**
     * Only the low eight bits of the type are compared, while the long-video check compares the
     * whole value.
     */
    fun isImageNote(): Boolean = (postModel.noteType.type and CAPA_NOTE_TYPE_MASK) == CapaNoteType.CAPA_NOTE_IMAGE.type

    fun isLongVideoNote(): Boolean = postModel.noteType.type == CapaNoteType.CAPA_NOTE_LONG_VIDEO.type

    fun isVideoNote(): Boolean = (postModel.noteType.type and CAPA_NOTE_TYPE_MASK) == CapaNoteType.CAPA_NOTE_VIDEO.type

    fun mergeTempImages() {
        // Keeps temp-list order and skips items already present by equals, so repeated merges add
        // nothing twice.
        postModel.tempImageInfoList.forEach {
            if (it !in postModel.imageInfoList) {
                postModel.imageInfoList.add(it)
            }
        }
    }

    fun discardDraft(clearFile:Boolean=true):Boolean {
        // A positive draftId marks a stored draft; true is returned once the delete is handed to
        // NetworkState.execute, not after it finishes.
        if(draftId>0) {
            NetworkState.execute { DraftStore.deleteDraft(this, clearFile) }
            return true
        }
        return false
    }
}
