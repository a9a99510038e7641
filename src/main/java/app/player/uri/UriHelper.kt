package app.player.uri

import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * The video player's helpers; [debugLogger] switches the player's own debug log on or off.
 */
object UriHelper {

    val debugLogger = DebugLogger()

    class DebugLogger {
        fun enable(enabled: Boolean) {
            IjkMediaPlayer.native_setLogLevel(if (enabled) LOG_DEBUG else LOG_SILENT)
        }
    }

    private const val LOG_DEBUG = 3
    private const val LOG_SILENT = 8
}
