package app.draft.db

import account.login.api.AccountManager
import androidx.room.Room
import app.entities2.NoteDraft
import capa.session.CapaNoteType
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoBean
import com.lorvodex.capa.lib.newcapa.session.CapaPostModel
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.framework.draft.CapaDataBase
import com.lorvodex.utils.XYUtilsCenter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import xy.utils.device.BuildVersionCheck
import java.io.File

/**
 * The saved drafts (note_draft in xhs_capa.db): a draft is read back as a session that continues
 * where the draft stopped, and deleted with or without the files its session made.
 */
object DraftStore {
    private const val DATABASE_NAME = "xhs_capa.db"

    private val database: CapaDataBase by lazy {
        Room.databaseBuilder(XYUtilsCenter.getApp(), CapaDataBase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    private val dao: NoteDraftDao
        get() = database.noteDraftDao()

    @JvmStatic
    fun find(draftId: Long): CapaSession? = dao.queryByDraftId(draftId)?.let { toSession(it) }

    @JvmStatic
    fun getDraftSession(draftId: Long): CapaSession? = find(draftId)

    /**
     * The drafts saved on their own while the signed-in user's posts ran, newest first: a post that
     * did not finish left its draft here.
     */
    @JvmStatic
    fun loadDraft(): List<CapaSession> =
        dao.queryAutoSaveByUser(AccountManager.getAccountInfo()?.userId ?: "").map { toSession(it) }

    /** All the signed-in user's drafts, saved by hand or on their own, newest first. */
    @JvmStatic
    fun loadAll(): List<CapaSession> =
        dao.queryAllByUser(AccountManager.getAccountInfo()?.userId ?: "").map { toSession(it) }

    /**
     * The signed-in user's draft kept for this session, changed by [change] and saved; false when
     * the session has none.
     */
    @JvmStatic
    fun update(sessionId: String, change: (NoteDraft) -> Unit): Boolean =
        dao.queryAllByUser(AccountManager.getAccountInfo()?.userId ?: "").firstOrNull { it.sessionId == sessionId }
            ?.let { change(it); dao.update(it) > 0 } ?: false

    /**
     * Keeps [session] as the signed-in user's draft (its own draft again when it has one): its
     * texts, type and cover, and the note's images or video in content. [autoSave] marks the draft
     * a post keeps while it runs. The session takes the draft's id, which is returned.
     */
    @JvmStatic
    fun save(session: CapaSession, autoSave: Boolean = false): Long {
        val postModel = session.postModel
        session.userId = AccountManager.getAccountInfo()?.userId ?: ""
        session.noteType = postModel.noteType.type
        session.autoSave = autoSave
        session.createDate = System.currentTimeMillis()
        session.versionCode = BuildVersionCheck.getVersionCode(XYUtilsCenter.getApp())
        session.coverImage = postModel.videoInfo?.videoCoverPath ?: postModel.imageInfoList.firstOrNull()?.displayResultPath.orEmpty()
        session.content = JSONObject().apply {
            put(KEY_IMAGES, JSONArray(postModel.imageInfoList.map {
                JSONObject().put("photo", it.photoBean.photoPath).put("result", it.resultPath)
            }))
            postModel.videoInfo?.let {
                put(KEY_VIDEO, JSONObject().put("path", it.videoPath).put("result", it.resultPath)
                    .put("cover", it.videoCoverPath).put("width", it.videoWidth).put("height", it.videoHeight)
                    .put("duration", it.videoDuration.toDouble()))
            }
        }.toString()
        session.draftId = dao.insert(session)
        return session.draftId
    }

    /** False when no draft has this id. */
    @JvmStatic
    fun deleteDraft(draftId: Long): Boolean = dao.queryByDraftId(draftId)?.let { dao.delete(it) > 0 } ?: false

    /** With [clearFile], the files the draft's session made go too. */
    @JvmStatic
    fun deleteDraft(draft: NoteDraft, clearFile: Boolean) {
        dao.queryByDraftId(draft.draftId)?.let { dao.delete(it) }
        if (clearFile) {
            File(CapaPostModel(draft.sessionId, CapaNoteType.of(draft.noteType)).sessionFolderPath).deleteRecursively()
        }
    }

    private fun toSession(draft: NoteDraft): CapaSession =
        CapaSession(draft.sessionId, CapaNoteType.of(draft.noteType)).apply {
            copyFrom(draft)
            postModel.noteId = draft.noteId
            postModel.noteSource = CapaPostModel.NOTE_SOURCE_DRAFT
            restoreMedia(draft.content, postModel)
        }

    /** The images or the video [save] kept; content of another form is left as it is. */
    private fun restoreMedia(content: String, postModel: CapaPostModel) {
        val media = try {
            JSONObject(content)
        } catch (e: JSONException) {
            return
        }
        val images = media.optJSONArray(KEY_IMAGES) ?: JSONArray()
        for (i in 0 until images.length()) {
            val image = images.getJSONObject(i)
            postModel.imageInfoList.add(CapaImageModel(CapaPhotoBean(photoPath = image.optString("photo"), resultPath = image.optString("result"))))
        }
        media.optJSONObject(KEY_VIDEO)?.let {
            postModel.videoInfo = CapaVideoModel(videoPath = it.optString("path"), resultPath = it.optString("result"),
                videoCoverPath = it.optString("cover"), videoWidth = it.optInt("width"), videoHeight = it.optInt("height"),
                videoDuration = it.optDouble("duration").toFloat())
            // The session's video being edited, which the cover page and a draft post's checks read: the draft's video as one clip.
            postModel.editableVideo = EditableVideo.create("draft", postModel.videoInfo!!)
        }
    }

    private const val KEY_IMAGES = "draftImages"
    private const val KEY_VIDEO = "draftVideo"
}
