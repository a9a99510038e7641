package app.bgm

/**
 * Where a filter's file stands on this device (see [FilterStatusEntity.calculateDownloadStatus]).
 */
enum class DownloadStatus {
    UNDOWNLOAD,
    DOWNLOADING,
    DOWNLOADED
}
