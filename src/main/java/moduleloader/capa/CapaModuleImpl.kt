/*
 * Serves the creation module through CapaService. On application create it opens the "capa_init"
 * route and flags the module handle as initialized only if the route opens. The draft, session and
 * progress queries answer with fixed empty values (an empty string, 0L, false or null), and
 * starting a post is handed to CapaNavigator.
 */
package moduleloader.capa

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import app.capa.launcher.CapaNavigator
import com.lorvodex.android.xhscomm.router.Routers
import services.capa.CapaService

class CapaModuleImpl(moduleEntry: ModuleHandle<CapaService>) : BaseModule(moduleEntry),
    CapaService {

    override fun onCreate(app: Application) {
        initCapa(app)
    }

    /**
     * Ignores originPath, so every input, null included, yields an empty string.
     */
    override fun getDraftResPath(originPath: String?): String {
        return ""
    }

    override fun getAllDraftSizeSync(): Long {
        return 0L
    }

    override fun getAllDraftSizeAsync(callback: ((size: Long) -> Void)?) {
    }

    override fun getPendingSessionFolderPath(): String {
        return ""
    }

    override fun initCapa(context: Context?) {
        // Only marked as initialized when the init route could be opened
        if (Routers.build("capa_init").open(context)) {
            getModuleEntry().markInitialized()
        }
    }

    override fun isCapaPageOpenedOnce(): Boolean {
        return false
    }

    override fun isPostInProgress(): Boolean {
        return false
    }

    /**
     * Callers always get null here, so no progress view is available to attach.
     */
    override fun makePostProgress(context: Context?): View? {
        return null
    }

    /** The home bar's post entry: the creation permission page, which reads the entry's "postMode". */
    override fun startPostNote(context: Context, bundle: Bundle?) {
        CapaNavigator.openWithPermission(context, bundle)
    }

}
