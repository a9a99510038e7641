/*
 * Chooses an app-specific pictures directory and copies streams or writes text into files,
 * reporting the I/O failures each method catches through a false return or a printed stack trace
 * instead of throwing.
 */
package app.keyboard

import android.content.Context
import android.os.Environment
import android.text.TextUtils

import androidx.annotation.WorkerThread

import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {
    /**
     * 获取图片存储路径
     */
    @JvmStatic
    fun getPicturesPath(context: Context): String {
        // Null when external storage is unavailable; coalescing to empty routes that case into the
        // internal files directory below.
        var savePath: String? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        savePath = savePath ?: ""
        // If the SD Card is not available, use internal storage:
        if (TextUtils.isEmpty(savePath)) {
            val filesDir = context.filesDir
            savePath = filesDir.absolutePath
        }
        // The result always ends with a separator, so a file name can be appended directly.
        savePath += File.separator

        return savePath
    }

    @JvmStatic
    @WorkerThread
    fun copyStreamToFile(inputStream: InputStream, outputFilePath: String): Boolean {
        var os: OutputStream? = null
        try {
            os = FileOutputStream(File(outputFilePath))
            val buffer = ByteArray(1024 * 8)

            // Copies in 8 KB chunks until read returns -1 at end of stream.
            var length = inputStream.read(buffer, 0, buffer.size)
            while (length != -1) {
                os.write(buffer, 0, length)
                length = inputStream.read(buffer, 0, buffer.size)
            }
            return true
        } catch (e: IOException) {
            return false
        } finally {
            // Runs on success and failure alike: the output stream and the caller's input stream
            // are both closed here, with close errors ignored.
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                }

            }
            try {
                inputStream.close()
            } catch (e: IOException) {
            }

        }
    }


    fun writeTextToFile(content: String?, savePath: String) {

        // Null or whitespace-only content writes nothing and leaves any existing file unchanged.
        if (!(content == null || content.isBlank())) {
            try {
                val fileWriter = FileWriter(savePath)
                fileWriter.write(content)
                fileWriter.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
