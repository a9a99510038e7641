/*
 * Runs app startup in two phases: onPrepare promotes the app process and initializes the core
 * bootstrap, then initModules sets up video editing and the album entrance before shutting down
 * the shared executor.
 */
package app.init

import android.app.Application
import app.capa.filter2.FeatureFlags
import app.capa.videoedit.VideoEditInitializer
import app.core.startup.bootstrap.CoreBootstrap
import app.kit.concurrent.task.executor.ExecutorProvider

class ApplicationInitializer(val app: Application) : LifecycleInitializer {

    /**
     * Handed to the video-edit initializer as its callback, which decides when feature flags get
     * initialized.
     */
    private object InitCallback : () -> Unit {
        override fun invoke() {
            FeatureFlags.initialize()
        }
    }

    override fun onPrepare() {
        CoreBootstrap.instance.apply {
            tryPromoteAppProcess()
            initialize()
        }
    }

    override fun initModules() {
        VideoEditInitializer.getInstance().initIfNeeded(app, false, InitCallback)
        AlbumEntranceController.instance.initialize()

        ExecutorProvider.getInstance().shutdown()
    }
}
