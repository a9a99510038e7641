/*
 * Lets a DownloadService caller start a DownloadBuilder for a url, which may be null.
 */
package app.download2

inline fun DownloadService.newDownloadBuilder(url: String?): DownloadBuilder {
    return DownloadBuilder(url)
}
