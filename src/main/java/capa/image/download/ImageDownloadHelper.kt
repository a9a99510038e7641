/*
 * Downloads the image at a CapaImageModel's server path into a local folder and emits the saved
 * file's path through an RxJava Observable. downloadImage rejects a null or empty path with an
 * error Observable. Otherwise it fills the model's folder and target file paths, rewrites http
 * URLs and hands the URL to the download builder, and ResultMapper turns each DownloadTask into a
 * path string. The model is shared mutable state: its folder path is reused once set, and its
 * success flag is raised when the download completes.
 */
package capa.image.download

import app.download.DiskCacheManager
import app.download.DownloadTask
import app.download.FileDownloadTask
import app.download.createBuilder
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import java.io.File
import io.reactivex.Observable
import io.reactivex.functions.Function

class ImageDownloadHelper(
    private val capaImageModel: CapaImageModel,
) {
    private val TAG = "CapaDownloadImageHelper"

    fun downloadImage(): Observable<String> =
        capaImageModel.imageServerOriginalPath.run {
            // A null or empty path returns an error Observable without touching the model's paths.
            if (isNullOrEmpty()) {
                Observable.error(IllegalArgumentException("图片地址异常"))
            } else {
                // Path fields are written as soon as downloadImage is called, before anyone
                // subscribes. Each call sets a new originPath built from imgdo_, the current
                // milliseconds and .jpg, so repeated calls target new file names in the same
                // folder.
                capaImageModel.run {
                    //文件夹路径
                    if (currentFolderPath.isEmpty()) {
                        val folder = File(
                            capaImageModel.parentFolderPath,
                            "${System.currentTimeMillis()}${capaImageModel.hashCode()}"
                        )
                        //没有就创建
                        if (!folder.exists()) {
                            // mkdir creates only the last directory, so parentFolderPath must
                            // already exist.
                            folder.mkdir()
                        }

                        currentFolderPath = folder.path
                    }

                    //原图路径
                    originPath =
                        "${capaImageModel.currentFolderPath}${File.separator}" +
                                "imgdo_" +
                                "${System.currentTimeMillis()}.jpg"
                }

                // http地址中的file.discovery.需要替换成外网地址
                val url = if (this.startsWith("http")) {
                    // Only URLs starting with http are rewritten, and replace swaps every
                    // occurrence of the substring, not only the one in the host part.
                    this.replace("file.discovery.", "o3.media.example/discovery/") }
                else { this }

                createBuilder(
                    DiskCacheManager.downloader,
                    url
                ).saveTo(
                    capaImageModel.originPath
                ).map(ResultMapper).doOnComplete {
                    // Runs only when the download stream completes; an error leaves
                    // downloadImageSuccess as it was.
                    capaImageModel.downloadImageSuccess = true
                }
            }
        }

    object ResultMapper : Function<DownloadTask, String> {
        /**
         * A task that is not a FileDownloadTask, or that has a null filePath, becomes the text
         * "null", because Kotlin's toString on a null receiver returns that string.
         */
        override fun apply(t: DownloadTask): String = (t as? FileDownloadTask)?.filePath.toString()
    }
}
