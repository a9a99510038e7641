package app.capa.kit.media.importer

/**
 * An album video made ready for editing: the file to edit, the album file it came from, and its
 * length (ms) and size.
 */
class VideoImportResult(val path: String, val originalPath: String, val metadata: Metadata) {
    class Metadata(val durationMs: Long, val videoWidth: Int, val videoHeight: Int)
}
