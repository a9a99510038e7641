/*
 * Starts uploads for one fixed business, type and environment. Each upload call wraps the path or
 * bytes in RobusterParams, creates an UploadTask with the callback, stores the task under fileId
 * in a map shared by all uploaders, and starts it. cancel uses the same fileId to find the task.
 */
package app.upload2

import java.lang.ref.SoftReference

class RobusterUploader(
    val business: Int, val type: String, val env: Environment2 = Environment2.PROD
) {

    companion object {
        /**
         * Keys may be null, and a repeated fileId replaces the earlier task; soft references let a
         * task be garbage-collected while still listed.
         */
        val dispatcherMap = mutableMapOf<String?, SoftReference<UploadTask>>() // 存放文件上传管理器
    }

    /**
     * 根据文件路径上传文件
     * @param path 文件路径
     * @param resultListener 上传结果监听
     */
    fun uploadFile(path: String?, fileId: String?, resultListener: UploadCallback) {
        val params = RobusterParams(business, path, null, type, env, fileId)
        val task = UploadTask(params, resultListener)
        dispatcherMap[fileId] = SoftReference(task)
        dispatcherMap[fileId]?.get()?.start()
    }

    /**
     * 根据文件流上传文件
     * @param fileBytes 文件流
     * @param resultListener 上传结果监听
     */
    fun uploadBytes(fileBytes: ByteArray, fileId: String?, resultListener: UploadCallback) {
        val params = RobusterParams(business, null, fileBytes, type, env, fileId)
        val task = UploadTask(params, resultListener)
        dispatcherMap[fileId] = SoftReference(task)
        dispatcherMap[fileId]?.get()?.start()
    }

    /**
     * 取消文件上传
     * @param fileId 文件唯一id
     */
    fun cancel(fileId: String) {
        // Does nothing when there is no entry or its reference has been cleared.
        dispatcherMap[fileId]?.get()?.let {
            it.cancel(fileId)
        }
    }
}
