package services.capa

import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * What the creation module offers the rest of the app through ServiceLocator: its drafts, its
 * pending post session and the ways into it.
 */
interface CapaService {
    fun getDraftResPath(originPath: String?): String

    fun getAllDraftSizeSync(): Long

    fun getAllDraftSizeAsync(callback: ((size: Long) -> Void)?)

    fun getPendingSessionFolderPath(): String

    fun initCapa(context: Context?)

    fun isCapaPageOpenedOnce(): Boolean

    fun isPostInProgress(): Boolean

    fun makePostProgress(context: Context?): View?

    fun startPostNote(context: Context, bundle: Bundle?)
}
