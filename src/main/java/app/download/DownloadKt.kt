/*
 * Extension on DiskCacheManager that starts a builder for a url.
 */
package app.download

fun DiskCacheManager.createBuilder(url: String?): DownloadBuilder {
    return DownloadBuilder(url)
}
