package app.media.importer

/**
 * An imported image ready for editing: the picked file, the file to use (the picked one, or a
 * resized and turned copy) and that file's size.
 */
data class ResolvedImage(
    val origin: String,
    val path: String,
    val width: Int,
    val height: Int
) : ImportResult()

/**
 * A picked image not read yet.
 */
data class UnresolvedImage(val path: String) : ImportResult()
