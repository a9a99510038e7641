package app.keyboard

/**
 * The app's own storage places: its files and cache on external storage, and its folder for
 * images it makes before they go to the gallery.
 */
enum class StorageDir {
    EXTERNAL_FILE_PRIVATE,
    EXTERNAL_CACHE_PRIVATE,
    EXTERNAL_XHS_DIR
}
