/*
 * Prepares and opens the permission-grant screen inside a context from CapaNavigator. It resets
 * the album loader and builds the intent with any supplied extras. It then makes sure a session
 * exists and starts the screen for the given request code.
 */
package app.capa.launcher

import android.os.Bundle
import capa.media.album.AlbumLoader
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import org.jetbrains.anko.internals.AnkoInternals

/** 运行时权限申请动作。 */
class PermissionRequestAction(
    private val target: Any?,
    private val extras: Bundle?,
    private val requestCode: Int
) : () -> Unit {
    override fun invoke() {
        CapaNavigator.withContext(target) { context ->
            AlbumLoader.getInstance(context).reset()
            val intent = AnkoInternals.createIntent(context, GrantPermissionActivity::class.java, emptyArray<Pair<String, Any?>>())
            if (extras != null) {
                intent.putExtras(extras)
                // This runs only when a bundle exists, since it reads from that bundle.
                CapaNavigator.applyRawUrl(intent, extras)
            }
            // An existing session is kept; otherwise a new one is started with the unknown note
            // type.
            if (!CapaSessionManager.hasSession()) {
                CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_UNKNOWN)
            }
            CapaNavigator.startForResult(target, intent, requestCode)
        }
    }
}
