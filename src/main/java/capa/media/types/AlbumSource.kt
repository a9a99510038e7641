package capa.media.types

/**
 * Which album the preview was opened from.
 */
enum class AlbumSource {
    COMMON_ALBUM
}
