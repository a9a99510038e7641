package app.capa.videoedit

import com.lorvodex.capa.lib.videoplay.CapaVideoSource

/**
 * Singleton callback for a nullable CapaVideoSource array; invoke passes it to accept, which
 * ignores null and non-null alike.
 */
object VideoSourceArrayCallback : (Array<CapaVideoSource>?) -> Unit {
    override fun invoke(p1: Array<CapaVideoSource>?) {
        accept(p1)
    }

    fun accept(it: Array<CapaVideoSource>?) {
        // No-op
    }
}
