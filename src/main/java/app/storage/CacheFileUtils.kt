/*
 * Builds storage paths for install package files named after a hash, and checks a file's MD5.
 * resolveFilePath uses the app's internal files directory on Android 7.0 and later. Otherwise it
 * uses the external files directory through buildCachePath and getExternalDir. fileNameFor gives
 * the file name in both cases. verifyMd5 returns false, rather than throwing, when the file is
 * missing.
 */
package app.storage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.storage.config.flavor.FlavorInfo
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.NoSuchAlgorithmException
import xy.utils.device.HashUtils

object CacheFileUtils {

    /** 外部存储中安装包的路径 */
    @JvmStatic
    fun buildCachePath(context: Context, hash: String): String {
        // When no external directory is available, the result is an empty string rather than a
        // bare file name.
        val cacheDir = getExternalDir(context) ?: return ""
        return cacheDir + File.separator + fileNameFor(hash)
    }

    /** 不以 http 开头时补全主机地址 */
    @JvmStatic
    fun toAbsoluteUrl(url: String): String {
        // Any value starting with http, https included, is kept as is; a path such as /a.apk gets
        // a fixed https host put in front of it.
        if (!url.startsWith(HTTP))
            return "https://o3.media.example$url"
        return url
    }

    fun getExternalDir(context: Context): String? {
        val permissionCheck = ContextCompat.checkSelfPermission(context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val sdCardExist = permissionCheck == PackageManager.PERMISSION_GRANTED
        // From KitKat on, the external files directory is used even without the write permission;
        // getExternalFilesDir can still return null when shared storage is unavailable.
        if (sdCardExist || Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return context.getExternalFilesDir(null)?.absolutePath
        }
        return null
    }

    /**
     * For example, hash abc gives xhs_abc.apk.
     */
    fun fileNameFor(hash: String): String = "xhs_${hash}.apk"

    fun getInternalDir(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val cacheDir = context.filesDir
            return cacheDir.absolutePath
        }
        return getExternalDir(context) ?: ""
    }

    /**
     * 7.0 及以上使用内部存储目录，否则使用外部存储路径
     */
    fun resolveFilePath(context: Context, hash: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.filesDir.absolutePath + File.separator + fileNameFor(hash)
        }
        return buildCachePath(context, hash)
    }

    fun isLiteFlavor() = "Lite" == FlavorInfo.flavorName()

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun verifyMd5(file: File, md5: String): Boolean {
        try {
            val fileMd5 = HashUtils.computeMd5(file)
            // 计算结果可能为 null
            if (fileMd5 != null && fileMd5.equals(md5, ignoreCase = true)) {
                return true
            }
        } catch (e: FileNotFoundException) {
            // 文件不存在时视为校验失败
        }

        return false
    }

}
