/*
 * Activates the SenseME license through the video-edit plugin, taking the license text from a file
 * path or from an asset. Both paths treat empty text, whether from a missing path or a failed
 * read, as failure without calling the plugin. Otherwise they return the plugin's result.
 */
package capa.license

import android.content.Context
import app.log2.AppLog
import com.lorvodex.library.videoedit.plugin.Xav3rdPartyPlugin
import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils
import java.io.File
import java.io.IOException

/**
 * 读取 License 并进行授权。
 */
object SenseMeLicenseUtils {
    /*授权文件名*/
    private const val LICENSE_NAME = "SenseME.lic"
    private const val TAG = "STLicenseUtils"
    /* 传入文件路径，使用文件中的 License 内容 进行授权 */
    fun validateLicenseFile(filePath: String?): Boolean {
        // A null or empty path returns false at once. An IOException yields empty text, which the
        // check below turns into false.
        val licData = if (null == filePath || filePath.isEmpty()) {
            return false
        } else try {
            FileUtils.readFileToString(File(filePath))
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        if (licData.isEmpty()) {
            AppLog.debugApp(TAG, "read license data error")
            return false
        }
        // 用 License 内容授权
        return Xav3rdPartyPlugin.SafePluginApi.activateLicenseBufferSensetime(licData)
    }

    /* 读取 assets 下 SenseME.lic 中的 License 内容 进行授权 */
    fun validateLicenseAsset(context: Context): Boolean {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.resources.assets
            // Each line gets a newline appended, so text read from the asset always ends with one.
            // A missing asset throws, which leaves the builder empty.
            IOUtils.readLines(assetManager.open(LICENSE_NAME)).forEach { line ->
                stringBuilder.append(line).appendLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val licData = stringBuilder.toString()
        if (licData.isEmpty()) {
            AppLog.debugApp(TAG, "read license data error")
            return false
        }
        // 用 License 内容授权
        return Xav3rdPartyPlugin.SafePluginApi.activateLicenseBufferSensetime(stringBuilder.toString())
    }
}
