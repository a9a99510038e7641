package app.capa.draft

import app.draft.db.DraftStore
import com.lorvodex.capa.lib.newcapa.session.CapaPostModel
import com.lorvodex.utils.XYUtilsCenter
import xy.utils.device.BuildVersionCheck

/** Keeps the saved drafts in step with the sessions that continue them. */
object DraftHelper {

    /**
     * Saves the draft of [postModel]'s session again as this version of the app keeps it (its note
     * and type, and this app's version code), so it no longer counts as an old draft; false when
     * the session has no draft.
     */
    @JvmStatic
    fun update(postModel: CapaPostModel): Boolean = DraftStore.update(postModel.sessionId) { draft ->
        draft.noteType = postModel.noteType.type
        draft.noteId = postModel.noteId
        draft.versionCode = BuildVersionCheck.getVersionCode(XYUtilsCenter.getApp())
    }
}
