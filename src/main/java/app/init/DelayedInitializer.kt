/*
 * Tears down per-session editing state in onPrepare: it clears the capture session, deep-link
 * state, editor session and crop rect, starts the common bootstrap, shuts the executor down and
 * empties the bitmap pool, while initModules does nothing.
 */
package app.init

import app.core.capa.base.common.bootstrap.CommonsBootstrap
import capa.session.CapaSessionManager
import capa.editor.process.VideoEditor2
import app.capa.launcher.DeepLinkHandler
import app.core.capa.videoedit.engine.CropRect
import app.core.media.bitmap.pool.BitmapPool
import app.kit.concurrent.task.executor.ExecutorProvider

class DelayedInitializer : LifecycleInitializer {

    override fun onPrepare() {
        CapaSessionManager.clearSession()

        DeepLinkHandler.reset()

        VideoEditor2.session.release()

        CropRect.instance.reset()

        CommonsBootstrap.start()

        ExecutorProvider.getInstance().shutdown()

        // release all bitmap in pool
        BitmapPool.clear()
    }

    override fun initModules() {}
}
