/*
 * Keeps one upload file id per file name on this device in UploadCacheStore: getFileId returns the
 * stored id or creates, saves and returns a new one, and clearFileId deletes it so the next call
 * makes a fresh id.
 */
package app.upload2

import app.upload.api.UploadCacheStore
import java.io.File
import app.utils.crypto.Utils
import xy.utils.device.DeviceUtils

object FileIdCache {

    /**
     * Only the file name goes into the key, not its directory, so two files with the same name
     * share one id.
     */
    private fun buildCacheKey(file: File): String = "fileid;${DeviceUtils.getDeviceId()};${file.name}"
    fun clearFileId(file: File) {
        val cacheKey = buildCacheKey(file)
        UploadCacheStore.remove(cacheKey)
    }

    fun getFileId(file: File): String {
        val cacheKey = buildCacheKey(file)
        val cache = UploadCacheStore.get(cacheKey, "")
        // 缓存中没有时生成新的文件id并保存
        if (cache.isNullOrEmpty()) {
            val fileId =
                Utils.encodeHexString(Utils.digest(DeviceUtils.getDeviceId() + file.name + System.nanoTime()))
            UploadCacheStore.put(cacheKey, fileId)
            return fileId
        }
        return cache
    }
}
