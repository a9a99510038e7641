package com.lorvodex.capa.app.draft.db

import com.lorvodex.utils.XYUtilsCenter

/**
 * Paths read from drafts may be relative to the app's files folder, so a draft still finds its
 * files after that folder moves (a reinstall, a restore).
 */
object PathUtils {
    /** The full path of a path read from a draft: relative ones lie under the files folder. */
    @JvmStatic
    fun resolvePath(path: String): String =
        if (path.isEmpty() || path.startsWith("/") || path.contains("://")) path
        else "${XYUtilsCenter.getApp().filesDir.absolutePath}/$path"
}
