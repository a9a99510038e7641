/*
 * Holds four boolean experiment flags, each true only when its experiment value equals 1.
 */
package renderkit.share.config

import app.media.abtest.getExp

// Experiment switches; each one is read once, on first access.
object EglConfigFlags {
    val shareRootEGLContext by lazy {
        getExp().getCachedValue("android_capa_share_eglcontext", Int::class) == 1
    }

    val eglContextConfigWithPB by lazy {
        getExp().getCachedValue("android_egl_config_pb", Int::class) == 1
    }

    /**
     * Unlike the first two flags, this flag and the next use getValue rather than getCachedValue.
     */
    val renderSyncTest by lazy {
        getExp().getValue("Android_Capa_PicSyncRender", Int::class) == 1
    }

    val cameraSpeedOptimization by lazy {
        getExp().getValue("Android_Capa_CameraSpeedFast", Int::class) == 1
    }
}
