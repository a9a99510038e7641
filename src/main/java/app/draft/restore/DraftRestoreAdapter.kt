/*
 * Rebuilds the paster layers of a CapaPostModel from a saved draft JSON string. The editableVideo
 * object holds each paster list and the caption as a nested JSON string. draftGson decodes each
 * one, and the result is appended to postModel.editableVideo.pasterModelList. Callers use
 * restore(), which logs any failure instead of throwing it.
 */
package app.draft.restore

import app.capa.commons2.CapaLog
import app.capa.download.CapaTextPasterModel
import app.capa.download.PasterRecommendTextModel
import capa.videoedit.caption.CaptionStickerModel
import app.sticker.InteractPasterModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvodex.capa.lib.newcapa.session.CapaPostModel
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

class DraftRestoreAdapter(
    val json: String,
    val postModel: CapaPostModel,
    val draftGson: Gson
) {

    /**
     * A non-object json throws here on first use, and that first use is always inside restore().
     */
    private val contentJSONObject by lazy {
        JsonParser().parse(json).asJsonObject
    }

    /**
     * Null when the editableVideo key is absent, so every restore step does nothing.
     */
    private val editableVideoObject: JsonObject? by lazy {
        contentJSONObject["editableVideo"]?.asJsonObject
    }

    private fun restorePasterList(key: String, model: Any) {
        // A value that is not a JSON primitive makes asString throw to restore(), which ends all
        // remaining steps.
        editableVideoObject?.let { editableObj ->
            editableObj[key]?.asString?.let {
                var list: MutableList<CapaPasterBaseModel>? = null
                // A decode failure leaves list null, so this key adds nothing and later keys still
                // run.
                try {
                    list = draftGson.fromJson<MutableList<CapaPasterBaseModel>>(
                        it,
                        PasterListTypeToken().type
                    )
                } catch (ignore: Exception) {

                }
                // Only model is checked against CapaPasterBaseModel, not the decoded elements.
                if (list != null && model is Class<*> && CapaPasterBaseModel::class.java.isAssignableFrom(model)) {
                    postModel.editableVideo?.pasterModelList?.addAll(list)
                }
            }
        }
    }

    /**
     * Appends in this order, with the caption added last.
     */
    private fun restorePasters() {
        restorePasterList("pasterStickerList", CapaPasterStickerModel::class.java)
        restorePasterList("pasterRecommendTextList", PasterRecommendTextModel::class.java)
        restorePasterList("pasterHowToTextList", CapaTextPasterModel::class.java)
        restorePasterList("pasterTextList", CapaVideoTextModel::class.java)
        restorePasterList("pasterInteractStickerList", InteractPasterModel::class.java)
        editableVideoObject?.let {
            val captionMode = it["captionModel"]?.asString?.let {
                var caption: CaptionStickerModel? = null
                try {
                    caption = draftGson.fromJson<CaptionStickerModel>(
                        it,
                        CaptionModelTypeToken().type
                    )
                } catch (ignore: Exception) {
                }
                caption
            }
            if (captionMode != null) {
                postModel.editableVideo?.pasterModelList?.add(captionMode)
            }
        }
    }

    fun restore() {
        try {
            restorePasters()
        } catch (e: Exception) {
            CapaLog.logInfoWithThrowable("RestoreAdapter", e.localizedMessage, e)
        }
    }
}
