/*
 * Builds File paths under five roots: a public external folder named XHS, the app's private
 * external files and cache dirs, and its internal files and cache dirs, each optionally under a
 * named subfolder. Every root string ends with a separator, so callers append names by plain
 * concatenation. Directory getters pass their path to a FileUtils ensure helper before returning,
 * and file getters join a name onto a directory getter's result. Private external getters return
 * null when the platform gives no directory. cleanOldApks deletes stale xhs_ apks in the
 * background, and getPathForType maps a FileType to an internal or external base.
 */
package app.files

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import app.util.thread.ThreadUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.utils.XYUtilsCenter
import app.util2.permission.PermissionHelper
import app.storage2.FileLocation as FileType
import androidx.annotation.WorkerThread
import io.reactivex.Observable
import java.io.File
import kotlin.jvm.JvmStatic
import xy.utils.device.FileUtils

@WorkerThread
object AppFileDirs {

    /**
     * 路径是 external root + XHS + File.separator。
     */
    @JvmStatic
    fun getExternalXhsDir(dirName: String? = null): File {
        // Both branches ensure the XHS root, and a named branch then ensures the subfolder too;
        // dirName "logs" yields "<external>/XHS/logs/".
        return if (dirName == null) {
            FileUtils.ensureDirPath(XHS_EXTERNAL_DIR)
            File(XHS_EXTERNAL_DIR)
        } else {
            FileUtils.ensureDirPath(XHS_EXTERNAL_DIR)
            val path = XHS_EXTERNAL_DIR + dirName + File.separator
            FileUtils.ensureDirPath(path)
            File(path)
        }
    }

    /**
     * 路径是 external root + XHS + File.separator + fileName。
     */
    @JvmStatic
    fun getExternalXhsFile(fileName: String): File {
        return File(getExternalXhsDir(), fileName)
    }

    @JvmStatic
    fun getExternalXhsFileIn(dirName: String, fileName: String): File {
        return File(getExternalXhsDir(dirName), fileName)
    }

    // 未指定 dirName 时使用 "common"
    @JvmStatic
    fun getExternalCacheDir(dirName: String? = null): File? {
        // Returns null without any ensure call when the private cache root is unavailable; a null
        // dirName picks "common", so root "/a/cache/" gives "/a/cache/common/".
        return getExternalCacheRootPath()?.let {
            val file = File(it + (dirName ?: "common") + File.separator)
            FileUtils.ensureDir(file)
            file
        }
    }

    /**
     * The file lands in the "common" subfolder, not directly in the external cache root.
     */
    @JvmStatic
    fun getExternalCacheFile(fileName: String): File? {
        return getExternalCacheDir()?.let { File(it, fileName) }
    }

    @JvmStatic
    fun getExternalCacheFileIn(dirName: String, fileName: String): File? {
        return getExternalCacheDir(dirName)?.let { File(it, fileName) }
    }

    // 未指定 dirName 时使用 "common"
    @JvmStatic
    fun getExternalFilesSubDir(dirName: String? = null): File? {
        return getExternalFilesRootPath()?.let {
            val file = File(it + (dirName ?: "common") + File.separator)
            FileUtils.ensureDir(file)
            file
        }
    }

    /**
     * The file goes in the "common" subfolder, while getExternalFilesRootFile joins the name
     * straight onto the root and runs no ensure step.
     */
    @JvmStatic
    fun getExternalCommonFile(fileName: String): File? {
        return getExternalFilesSubDir()?.let { File(it, fileName) }
    }

    @JvmStatic
    fun getExternalFilesFileIn(dirName: String, fileName: String): File? {
        return getExternalFilesSubDir(dirName)?.let { File(it, fileName) }
    }

    @JvmStatic
    fun getExternalFilesRootFile(fileName: String): File? {
        return getExternalFilesRootPath()?.let { File(it, fileName) }
    }

    @JvmStatic
    fun getXhsFileDirFile(fileName: String): File {
        return File(getXhsFileDir(), fileName)
    }

    @JvmStatic
    fun getXhsFileDirFileIn(dirName: String, fileName: String): File {
        return File(getXhsFileDir(dirName), fileName)
    }

    /**
     * No ensure step runs here; the name is concatenated onto the trailing separator of the
     * internal files root.
     */
    @JvmStatic
    fun getXhsRootFile(fileName: String): File {
        return File(XHS_FILE_ROOT_DIR + fileName)
    }

    /**
     * path 是 packageDir + "cache".
     */
    @JvmStatic
    fun getXhsFileCacheRootFile(fileName: String): File {
        return File(XHS_FILE_CACHE_ROOT_DIR + fileName)
    }

    @JvmStatic
    fun getXhsFileCacheDir(dirName: String? = null): File {
        // The default is cacheDir/common/, but a named folder is cacheDir/<dirName>/, a sibling of
        // common, so passing "common" gives the same path as passing null.
        return if (dirName == null) {
            FileUtils.ensureDirPath(XHS_FILE_CACHE_DIR)
            File(XHS_FILE_CACHE_DIR)
        } else {
            val path = XHS_FILE_CACHE_ROOT_DIR + dirName + File.separator
            FileUtils.ensureDirPath(path)
            File(path)
        }
    }

    @JvmStatic
    fun getXhsFileCacheDirFile(fileName: String): File {
        return File(getXhsFileCacheDir(), fileName)
    }

    /**
     * path 是 packageDir + "cache" + dirName + fileName.
     */
    @JvmStatic
    fun getXhsFileCacheDirFileIn(dirName: String, fileName: String): File {
        return File(getXhsFileCacheDir(dirName), fileName)
    }

    @JvmStatic
    fun getXhsFileDir(dirName: String? = null): File {
        // The default is filesDir/file/, while a named folder sits at filesDir/<dirName>/, beside
        // "file" rather than inside it; getXhsFileDirFile("a") gives filesDir/file/a, but
        // getXhsFileDirFileIn("x", "a") gives filesDir/x/a.
        return if (dirName == null) {
            FileUtils.ensureDirPath(XHS_FILE_DIR)
            File(XHS_FILE_DIR)
        } else {
            val path = XHS_FILE_ROOT_DIR + dirName + File.separator
            FileUtils.ensureDirPath(path)
            File(path)
        }
    }

    /**
     * The path is built from the package name under /data/data/ instead of from a Context
     * directory; the lint suppression silences the hard-coded path warning.
     */
    @SuppressLint("SdCardPath")
    @JvmStatic
    fun clearWebViewCache(context: Context) {
        // 清空webview缓存
        FileUtils.deleteRecursive(File("/data/data/" + context.packageName + "/app_webview"))
    }

    @JvmStatic
    fun cleanOldApks(retainApk: File) {
        // Nothing is scheduled when FileUtils reports external storage as unavailable.
        if (!FileUtils.isExternalStorageAvailable()) {
            return
        }
        // retainApk is emitted once and processed on a ThreadUtils scheduler; the UNBOUND scope
        // ties it to no lifecycle, and the empty error handler drops any failure.
        Observable.just(retainApk)
                .subscribeOn(ThreadUtils.createScheduler())
                .`as`(AutoDispose.autoDisposable<File>(ScopeProvider.UNBOUND))
                .subscribe({
                    // With write permission, both the private external files dir and the public
                    // XHS dir are scanned; without it, only the private dir is scanned, and only
                    // on API 19 or later.
                    if (PermissionHelper.hasPermission(XYUtilsCenter.getApp(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        deleteOtherApks(XYUtilsCenter.getApp().getExternalFilesDir(null), retainApk)
                        deleteOtherApks(getExternalXhsDir(), retainApk)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        deleteOtherApks(XYUtilsCenter.getApp().getExternalFilesDir(null), retainApk)
                    }
                }, { })
    }

    private fun deleteOtherApks(dir: File?, retainApk: File) {
        // A null dir, a dir that is not a directory, or a null listFiles result ends the scan
        // quietly.
        if (dir?.isDirectory != true)
            return
        for (file in dir.listFiles() ?: return) {
            // Matching is by name only, so a file named like retainApk is kept in either
            // directory; the result of delete is ignored.
            if (file.isFile && file.name.endsWith(".apk") && file.name.startsWith("xhs_")
                    && file.name != retainApk.name) {
                file.delete()
            }
        }
    }

    @JvmStatic
    fun getPathForType(context: Context, fileType: FileType): String {
        return if (!fileType.isExternal) getInternalFilePath(context, fileType) else getExternalFilePath(context, fileType)
    }

    @JvmStatic
    private fun getInternalFilePath(context: Context, fileType: FileType): String {
        // fileType.filePath is resolved relative to the internal files directory.
        val xhsDir = File(context.filesDir, fileType.filePath)
        FileUtils.ensureDir(xhsDir)
        return xhsDir.absolutePath
    }

    @JvmStatic
    private fun getExternalFilePath(context: Context, fileType: FileType): String {
        // Any external type other than the two private ones falls back to the public storage root;
        // if a private dir is null, java.io.File treats the child path as the whole path.
        val file = File(
                when (fileType) {
                    FileType.EXTERNAL_FILE_PRIVATE -> context.getExternalFilesDir(null)
                    FileType.EXTERNAL_CACHE_PRIVATE -> context.externalCacheDir
                    else -> Environment.getExternalStorageDirectory()
                }, fileType.filePath
        )
        FileUtils.ensureDir(file)
        return file.absolutePath
    }

    /**
     * Stays null until a lookup returns a directory; a null lookup is stored as null, so the next
     * call retries.
     */
    private var XHS_EXTERNAL_PRIVATE_CACHE_ROOT_DIR: String? = null

    private var XHS_EXTERNAL_PRIVATE_FILE_ROOT_DIR: String? = null

    @JvmStatic
    private fun getExternalCacheRootPath(): String? {
        // The .also runs on the let result even when it is null; "/a/cache" is cached as
        // "/a/cache/".
        return XHS_EXTERNAL_PRIVATE_CACHE_ROOT_DIR
                ?: XYUtilsCenter.getApp().externalCacheDir?.absolutePath?.let { "$it${File.separator}" }.also { XHS_EXTERNAL_PRIVATE_CACHE_ROOT_DIR = it }
    }

    @JvmStatic
    private fun getExternalFilesRootPath(): String? {
        return XHS_EXTERNAL_PRIVATE_FILE_ROOT_DIR
                ?: XYUtilsCenter.getApp().getExternalFilesDir(null)?.absolutePath?.let { "$it${File.separator}" }.also { XHS_EXTERNAL_PRIVATE_FILE_ROOT_DIR = it }
    }

    /**
     * Computed eagerly when the object initializes, unlike the lazy internal roots below.
     */
    private val XHS_EXTERNAL_DIR = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}XHS${File.separator}"

    private val XHS_FILE_ROOT_DIR by lazy {
        XYUtilsCenter.getApp().filesDir.absolutePath + File.separator
    }


    private val XHS_FILE_DIR by lazy {
        //normal file
        XHS_FILE_ROOT_DIR + "file" + File.separator
    }

    private val XHS_FILE_CACHE_ROOT_DIR by lazy {
        //app cache
        "${XYUtilsCenter.getApp().cacheDir.absolutePath}${File.separator}"
    }


    private val XHS_FILE_CACHE_DIR by lazy {
        //common cache
        "${XHS_FILE_CACHE_ROOT_DIR}common${File.separator}"
    }


}
