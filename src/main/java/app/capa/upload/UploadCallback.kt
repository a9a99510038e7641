/*
 * Declares the callbacks an upload reports through: files to upload, per-item results, zip URLs
 * and completion.
 */
package app.capa.upload

import capa.upload.UploadFile
import capa.upload.UploadResult

interface UploadCallback {
    fun uploadFiles(uploadFiles: List<UploadFile>)
    fun onUploadFinished()
    fun onUploadResults(uploadResults: List<UploadResult.Item>)
    fun onZipUrlsReady(zipUrls: List<String>)
}
