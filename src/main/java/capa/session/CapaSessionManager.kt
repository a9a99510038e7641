/*
 * Keeps at most one pending CapaSession in a process-wide singleton. Every start and restore call
 * goes through getOrCreateSession, which either adopts a passed-in session, fills in the type of a
 * pending session whose type is still unknown, or replaces it with a fresh session carrying a new
 * post id and the current user id. Only the last two paths set the LogUtils session id. The music
 * helpers return (0, -1) when no clip range applies.
 */
package capa.session

import account.login.api.AccountManager
import app.bgm.MusicBean
import capa.core.timeformat.LogUtils
import capa.login.switchmap.PostSessionMapper
import com.lorvodex.capa.lib.newcapa.session.CapaMusicBean

/**
 * Capa 发布会话管理器
 */
object CapaSessionManager {

    /**
     * Sole holder of the current session; clearing only drops this reference and leaves any stored
     * draft alone.
     */
    private var pendingSession: CapaSession? = null

    @JvmStatic
    fun clearSession() {
        pendingSession = null
    }

    @JvmStatic
    fun startImageSession(session: CapaSession? = null): CapaSession =
        getOrCreateSession(CapaNoteType.CAPA_NOTE_IMAGE, session)

    @JvmStatic
    fun startSession(noteType: CapaNoteType): CapaSession =
        getOrCreateSession(noteType, null)

    private fun getOrCreateSession(
        noteType: CapaNoteType = CapaNoteType.CAPA_NOTE_UNKNOWN,
        session: CapaSession? = null,
    ): CapaSession {
        // A supplied session replaces the pending one and returns before the logging block, so
        // restored sessions do not update the LogUtils session id.
        session?.let {
            clearSession()
            pendingSession = it
            return it
        }

        // Only a pending session with unknown type is reused, keeping its id; a null pending
        // session or one of any known type, even the requested one, is replaced.
        if (pendingSession?.postModel?.noteType == CapaNoteType.CAPA_NOTE_UNKNOWN) {
            pendingSession?.postModel?.noteType = noteType
        } else {
            clearSession()
            val newId = PostSessionMapper.createPostId()
            pendingSession = CapaSession(newId, noteType).apply {
                userId = getCurrentUserId()
            }
        }


        pendingSession?.let {
            LogUtils.setSessionId(it.sessionId)
            LogUtils.log("SessionStart", "noteType: $noteType, source: ${it.postModel.noteSource}")

        }
        // Safe to assert because both branches above leave pendingSession set.
        return pendingSession!!
    }

    @JvmStatic
    fun restoreSession(session: CapaSession): CapaSession {
        return getOrCreateSession(session.postModel.noteType, session)
    }

    @JvmStatic
    fun startVideoSession(session: CapaSession? = null): CapaSession =
        getOrCreateSession(CapaNoteType.CAPA_NOTE_VIDEO, session)

    fun resolveMusicClipRange(musicBean: MusicBean?, capaMusicBean: CapaMusicBean?): Pair<Long, Long> {
        // The saved clip range is used only when music ids match; otherwise, or with no
        // CapaMusicBean, the default (0, -1) is returned.
        return capaMusicBean?.takeIf { it.musicId == musicBean?.music_id }?.run {
            clipStartTime to clipEndTime
        } ?: (0L to -1L)
    }

    fun getClipRange(capaMusicBean: CapaMusicBean?): Pair<Long, Long> =
        capaMusicBean?.let { it.clipStartTime to it.clipEndTime } ?: (0L to -1L)

    fun getOrStartSession(): CapaSession {
        // With no pending session this creates one of unknown type, which a later start call fills
        // in rather than replaces.
        return pendingSession ?: getOrCreateSession()
    }

    fun getSessionFolderPath(): String {
        return pendingSession?.postModel?.sessionFolderPath ?: ""
    }

    fun getCurrentSession(): CapaSession? = pendingSession

    fun getCurrentUserId(): String = AccountManager.getAccountInfo()?.userId ?: ""

    fun hasSession(): Boolean = pendingSession != null

    /**
     * The first caller claims an unknown type and gets true; with no pending session both
     * comparisons fail and false is returned.
     */
    fun matchesOrSetNoteType(type: CapaNoteType): Boolean {
        if (pendingSession?.postModel?.noteType == CapaNoteType.CAPA_NOTE_UNKNOWN) {
            pendingSession?.postModel?.noteType = type
            return true
        }
        return pendingSession?.postModel?.noteType == type
    }
}
