/*
 * ResourceCache builds download requests that target a "rescache" directory and finds where a
 * resource already sits on disk. Both request factories pass their optional folder name through
 * resolveSubDir, so files land in the cache root or one named subfolder of it. getCachedResPath
 * checks three places in turn: the pending session folder supplied by CapaService, then the cache
 * root under a generated file name, then an unzipped folder beside a zip. init starts
 * DiskCacheManager on the cache root and queues deletion of the video_template directory. Only
 * when both storage permissions are held does it schedule a report that writes a timestamp at most
 * once a day.
 */
package app.resource.cache

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import androidx.annotation.WorkerThread
import com.lorvodex.utils.XYUtilsCenter
import services.capa.CapaService
import abtest.Exp
import app.keyboard.StorageDirs
import lib.core.comm.ipc.ServiceLocator
import app.common.download.dirs.name.generator.FileNameGenerator
import app.util.thread.ThreadUtils
import xy.utils.thread.task.PriorityRunnable
import xy.utils.device.FileUtils
import app.util2.permission.PermissionHelper
import app.storage3.KeyValueStore
import app.cache.disk.DiskCacheManager
import resource.FileResourceRequest
import resource.NoRequest
import resource.ResourceRequest
import resource.UrlResourceRequest
import resource.ZipResource
import util.storage.deleteFiles
import util.storage.getFileName
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * des: 资源缓存工具类
 */
object ResourceCache {
    lateinit var diskCacheManager: DiskCacheManager
    const val MIN_RES_CACHE_SIZE = 200
    const val KEY_MAX_RES_CACHE_SIZE = "android_max_res_cache_size"
    /**
     * Used as the value of maxResCacheSize, which init passes to DiskCacheManager.
     */
    const val DEFAULT_MAX_RES_CACHE_SIZE = 1024

    /**
     * Lazy, so the directory is looked up once; if findDir yields null, getDir supplies the path
     * instead.
     */
    val DEFAULT_RES_CACHE_PATH : String by lazy {
        StorageDirs.findDir("rescache")?.absolutePath ?: StorageDirs.getDir("rescache").absolutePath
    }

    /**
     * Read from the experiment once per process; only the value 1 turns this on, and it gates zip
     * deletion and the unzipped-folder lookup.
     */
    val useDiskLruCache : Boolean by lazy {
        val exp = Exp.getValue("Android_resource_cache_exp", Int::class) as Int
        exp == 1
    }

    val maxResCacheSize : Int by lazy {
        DEFAULT_MAX_RES_CACHE_SIZE
    }

    // Returns DEFAULT_RES_CACHE_PATH if folderName is null or blank
    // Returns "${DEFAULT_RES_CACHE_PATH}/${folderName}" otherwise
    private fun resolveSubDir(folderName: String?) : String {
        var targetFile = File(DEFAULT_RES_CACHE_PATH)
        if (!folderName.isNullOrBlank()) {
            targetFile = targetFile.resolve(folderName)
        }
        return targetFile.toString()
    }

    private fun clearVideoTemplate() {
        StorageDirs.findDir("video_template") ?.let {
            ThreadUtils.submit(DeleteFileTask(it, "deleteFile"))
        }
    }

    @JvmStatic
    fun createRequest(url: String?, renameAs: String? = null, folderName: String? = null): ResourceRequest {
        // A null url gives NoRequest instead of throwing.
        return when (url) {
            null -> NoRequest
            else -> UrlResourceRequest(url, resolveSubDir(folderName), renameAs)
        }
    }

    @JvmStatic
    fun createUnzipRequest(url: String?,
                           autoUnZip: Boolean = true,
                           deleteWhenUnzipped: Boolean = true,
                           renameAs: String? = null,
                           folderName: String? = null): FileResourceRequest {
        return when (url) {
            // Same NoRequest object as createRequest, so callers of either factory can test for it
            // the same way.
            null -> NoRequest
            else -> ZipResource(url, autoUnZip, deleteWhenUnzipped,
                resolveSubDir(folderName), renameAs)
        }
    }

    /**
     * 主线程空闲时检查距上次上报是否超过一天，超过则记录本次上报时间
     */
    private class DiskInitTask(name: String) : PriorityRunnable(name) {

        override fun execute() {
            // Defers the timestamp check until the looper that runs this task has nothing queued.
            Looper.myQueue().addIdleHandler(ReportIdleHandler())
        }

        private class ReportIdleHandler : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                val lastTime: Long = KeyValueStore.getDefault().getLong("last_rescache_report_time", 0)
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. Returning false removes this
                // handler, so each schedule checks only once.
                if (System.currentTimeMillis() - lastTime < 24 * 60 * 60 * 1000) {
                    return false
                }
                // The write goes to a worker thread instead of the idle looper.
                ThreadUtils.submit(ReportTimeTask("diskInit"))
                return false
            }

            private class ReportTimeTask(name: String) : PriorityRunnable(name) {
                override fun execute() {
                    KeyValueStore.getDefault().putLong("last_rescache_report_time", System.currentTimeMillis())
                }
            }
        }
    }

    private fun scheduleReport() {
        val handler: Handler = Handler(Looper.getMainLooper())
        // 10 * 1000 = 10,000 ms, so the first check waits ten seconds after init.
        val checkStaggerTime = 10 * 1000.toLong()
        val diskInitTask: DiskInitTask = DiskInitTask("repCache")
        handler.postDelayed(diskInitTask, checkStaggerTime)
    }

    internal class DeleteFileTask(private val file: File, name: String) : PriorityRunnable(name) {
        override fun execute() {
            deleteFiles(file)
        }
    }

    @WorkerThread
    fun deleteZipFile(zipFilePath: String?) {
        // When the experiment is off, zips are kept, because the unzipped-folder lookup in
        // getCachedResPath is off as well.
        if (useDiskLruCache && zipFilePath != null) {
            val zipFile = File(zipFilePath)
            // Directories are skipped, so a folder at that path is left alone.
            if (zipFile.exists() && !zipFile.isDirectory) {
                zipFile.delete()
            }
        }
    }

    /**
     * 获取存放在应用内部的文件资源路径
     */
    fun getCachedFilePath(fileName: String): String {
        val filePath = "$DEFAULT_RES_CACHE_PATH${File.separator}$fileName"
        // An empty string, not null, means the file is absent.
        return when (FileUtils.isFileExists(filePath)){
            true -> filePath
            false -> ""
        }
    }

    /**
     * 返回已缓存资源的本地路径，不存在时返回空字符串
     */
    fun getCachedResPath(url: String): String {
        if (url.isEmpty()) {
            return ""
        }

        // A copy in the pending session folder wins over the shared cache copy.
        val sessionPath = getSessionResPath(url)
        if (sessionPath != null && FileUtils.isFileExists(sessionPath)) { // Cache file in pending session folder
            return sessionPath 
        }

        val path = "$DEFAULT_RES_CACHE_PATH${File.separator}${FileNameGenerator.generate(url)}"
        if (FileUtils.isFileExists(path)) { // Cache file in resource cache dir
            return path
        }

        if (useDiskLruCache && path.endsWith(".zip")) { // Unzipped folder of zip cache
            // For example, ".../rescache/a1.zip" is cut back to ".../rescache/a1", the folder the
            // zip unpacks into.
            val noZipSuffixPath = path.substring(0, path.lastIndexOf(".zip"))
            if (FileUtils.isFileExists(noZipSuffixPath)) {
                return noZipSuffixPath
            }
        }

        return ""
    }

    fun getSessionResPath(url_or_filepath: String?, subFolder: String = ""): String? {
        return url_or_filepath?.let {
            val capaService = ServiceLocator.getService(CapaService::class.java)
            val fileName = getFileName(url_or_filepath)

            // This return leaves getSessionResPath itself with null, not just the let block.
            if (fileName.isEmpty() || capaService == null) {
                return null
            }

            // For example, subFolder "fx" and the file name "b.png" give "<session
            // folder>/fx/b.png".
            if (subFolder.isEmpty()) {
                "${capaService.getPendingSessionFolderPath()}${File.separator}${fileName}"
            } else {
                "${capaService.getPendingSessionFolderPath()}${File.separator}${subFolder}${File.separator}${fileName}"
            }
        }
    }

    fun getResPath(url_or_filepath: String?, subFolder: String = ""): String? {
        return url_or_filepath?.let {
            val fileName = getFileName(url_or_filepath)
            // Unlike getSessionResPath, this checks neither that the file exists nor that the file
            // name is empty.
            return when (subFolder.isEmpty()) {
                true -> "${DEFAULT_RES_CACHE_PATH}${File.separator}${fileName}"
                else -> "${DEFAULT_RES_CACHE_PATH}${File.separator}${subFolder}${File.separator}${fileName}"
            }
        }
    }

    fun init() {
        val hasStoragePermission =
            PermissionHelper.hasPermission(XYUtilsCenter.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            PermissionHelper.hasPermission(XYUtilsCenter.getApp(), Manifest.permission.READ_EXTERNAL_STORAGE)

        // 初始化磁盘缓存管理类
        DiskCacheManager.init(DEFAULT_RES_CACHE_PATH, maxResCacheSize)
        // Runs whether or not storage permission is held; only the report depends on it.
        clearVideoTemplate()

        if (hasStoragePermission) {
            scheduleReport()
        }
    }
}
