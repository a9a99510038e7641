package app.media.importer

/**
 * A picked video taken into an edit as it is: its file and its length (ms).
 */
data class VideoResult(val path: String, val duration: Long) : ImportResult()
