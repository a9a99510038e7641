package renderkit.share

import app.media.capture.camera.gl.EglConfigAttributes
import app.media.capture.camera.gl.GlEnvironment
import renderkit.util.Logger

class ShareContextFactory {

    companion object {
        private const val TAG = "ShareContextFactory"

        /**
         * Volatile so a thread that did not build the environment still sees it; two first calls
         * racing may each build one, and the last assignment wins.
         */
        @Volatile
        private var eglBase: GlEnvironment? = null

        /**
         * Creates the root GL environment on first use and returns its context for sharing,
         * or null when the environment could not be created.
         */
        fun obtainSharedContext(): GlEnvironment.EnvironmentConfig? {
            // A missing environment or one with no config counts as unbuilt, so each call after a
            // failure tries to build again.
            return if (eglBase?.getEnvironmentConfig() == null) {
                try {
                    eglBase = GlEnvironment(
                        sharedContext = null,
                        eglConfig = EglConfigAttributes.SHARE_CONFIG,
                        hasPBuffer = true
                    )
                    eglBase?.getEnvironmentConfig()
                } catch (e: Exception) {
                    // Any exception here is only logged, and the caller gets null.
                    Logger.debug(TAG, "egl makeCurrent error", e)
                    null
                }

            } else {
                eglBase?.getEnvironmentConfig()
            }
        }
    }
}
