package app.capa.capture

import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel

/**
 * The camera page's state across one creation entry: the clips recorded so far. Each entry starts
 * from nothing, so the permission screen resets it before the camera opens.
 */
class CaptureStateManager private constructor() {

    private val recordedClips = mutableListOf<CapaVideoModel>()

    fun reset() {
        recordedClips.clear()
    }

    companion object {
        @JvmStatic
        val instance: CaptureStateManager by lazy { CaptureStateManager() }
    }
}
