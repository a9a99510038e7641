package player.source

import android.net.Uri
import java.io.File

/**
 * What a player plays: the video's uri (a URL, or a local file given by its path) and the streams
 * it may be played from.
 */
class VideoDataSource(private val uri: Uri, val streams: List<StreamItem> = emptyList()) {

    /**
     * A path with no scheme is a local file.
     */
    constructor(url: String) : this(if (url.startsWith("/")) Uri.fromFile(File(url)) else Uri.parse(url))

    fun getUri(): Uri = uri
}
