package player.source

import android.net.Uri

/**
 * One stream a video can be played from: its uri, the codec it is encoded with ("h264", "h265"
 * or empty when not known), a label for the logs, its bitrate (0 when not known) and whether this
 * device can play it.
 */
data class StreamItem(
    val uri: Uri,
    val codec: String = "",
    val label: String = "",
    val bitrate: Int = 0,
    val isPlayable: Boolean = true
) {
    val url: String
        get() = uri.toString()

    val isHevc: Boolean
        get() = codec.equals("h265", true) || codec.equals("hevc", true)

    val isH264: Boolean
        get() = codec.equals("h264", true)
}
