/*
 * Works out where a zip archive unpacks and unzips it on a background thread, logging failures to
 * CAPA_LOG.
 */
package app.capa.commons2

import app.log2.AppLog
import app.log2.LogChannel
import xy.utils.device.FileUtils
import app.util.thread.ThreadUtils
import xy.utils.thread.task.PriorityRunnable
import java.io.File

object ZipUtils {
    private val threadName = "FileUtils"
    private var TAG = "CapaZipUtils"

    fun getUnzipPath(zipPath:String):String {
        if (!isZipFile(zipPath)){
            return zipPath
        }
        val zip = File(zipPath)
        // Cuts the name at its first dot and puts the folder beside the archive, so a/b/pack.zip
        // gives a/b/pack.
        val unzip = zip.parentFile.absolutePath +  File.separator + zip.name.substring(0, zip.name.indexOf("."))
        return unzip
    }


    fun isZipFile(filePath:String):Boolean {
        val file = File(filePath)
        // Only the text after the first dot is compared, exactly, with zip.
        return  file.name.substring(file.name.indexOf(".") +1) == "zip"
    }

    fun logError(tr: Exception?, msg: String) {
        if (tr == null) {
            return
        }
        AppLog.errorBizWithThrowable(LogChannel.CAPA_LOG, TAG, msg, tr)
    }

    fun unzipAsync(zipFile: File, destFolder: String, callBack: () -> Unit) {
        ThreadUtils.execute(object : PriorityRunnable("capa_uz") {
            override fun execute() {
                try {
                    FileUtils.unzipFile(zipFile, destFolder)

                    // Runs on the worker thread, and only after unzipFile returns without
                    // throwing.
                    callBack()
                } catch (e: Exception) {
                    // On failure the archive is deleted before logging, and the callback is not
                    // called.
                    zipFile.delete()
                    logError(e, e.message ?: "")
                }
            }
        })
    }
}
