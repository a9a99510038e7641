/*
 * Copies a video whose path contains control or non-ASCII characters to a new file in the same
 * directory, named with a timestamp and the same extension, and returns the new path. Other paths
 * come back unchanged. fixFileNameAsync runs the blocking fixFileName inside a Single on a
 * scheduler from ThreadUtils, and any error resolves to the original path instead of failing.
 */
package app.capa.videofix

import app.capa.commons2.CapaLog
import app.util.thread.ThreadUtils
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.io.File
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException

object VideoFileNameFixer {
    /**
     * 同步
     */
    private fun fixFileName(videoPath: String): String {
        // 只处理含有控制字符或非 ASCII 字符的路径，其余原样返回
        val isSafe = videoPath.none { c -> (c <= '\u001f' && c != '\t') || c >= '\u007f' }
        if (isSafe) {
            return videoPath
        }
        var newPath: String? = null
        try {
            // With no dot in the file name, lastIndexOf gives -1, so index is 0 and there is no
            // extension to keep.
            val fileName = File(videoPath).name
            val index = fileName.lastIndexOf(".") + 1
            if (index == 0 || index >= fileName.length) {
                return videoPath
            }
            // For "clip.mp4", lastIndexOf gives 4, so index is 5 and fileType is "mp4"; "clip."
            // gives index 5, equal to the length, and returns early.
            var fileType = fileName.substring(index)
            if (fileType.isEmpty()) {
                return videoPath
            }
            val sourceFile = File(videoPath)
            // The result has the form "<parent>/<current millis>.mp4"; the source file is left in
            // place.
            val newVideoFile = File("${sourceFile.parent}${File.separator}${System.currentTimeMillis()}.$fileType")
            // With overwrite false, an existing target throws FileAlreadyExistsException, which is
            // caught so the original path is returned.
            sourceFile.copyTo(newVideoFile, overwrite = false)
            newPath = newVideoFile.path
        } catch (e: FileAlreadyExistsException) {
            CapaLog.logThrowable(e)
        } catch (e: NoSuchFileException) {
            CapaLog.logThrowable(e)
        } catch (e: FileSystemException) {
            CapaLog.logThrowable(e)
        } catch (e: IndexOutOfBoundsException) {
            CapaLog.logThrowable(e)
        }
        return newPath ?: videoPath
    }


    /**
     * 异步
     */
    fun fixFileNameAsync(videoPath: String): Single<String> {
        // An error thrown during subscribe becomes a success carrying the original path through
        // NameFixFallback.
        return Single.create(NameFixOnSubscribe(videoPath))
                .onErrorResumeNext(NameFixFallback(videoPath))
                .subscribeOn(ThreadUtils.createScheduler())
    }

    class NameFixOnSubscribe(private val videoPath: String) : SingleOnSubscribe<String> {

        override fun subscribe(emitter: SingleEmitter<String>) {
            if (videoPath.isEmpty()) {
                // An empty path emits "" at once without touching the file system.
                emitter.onSuccess("")
            } else {
                CapaLog.logDebug("FixVideoFileNameUtil", "old file name: $videoPath")
                val newPath = fixFileName(videoPath)
                CapaLog.logDebug("FixVideoFileNameUtil", "new file name: $newPath")
                emitter.onSuccess(newPath)
            }
        }
    }

    class NameFixFallback(private val videoPath: String) : Function<Throwable, SingleSource<out String>> {
        override fun apply(throwable: Throwable): Single<String> {
            return Single.just(videoPath)
        }
    }

}
