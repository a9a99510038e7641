/*
 * Declares uploading a video file, plainly or with a field id and pre-upload flag.
 */
package capa.audio.publish

import java.io.File

interface VideoUploader {

    /**
     * 上传视频
     * */
    fun uploadVideoWithId(fieldId: String, videoFile: File, isPreUpload: Boolean, listener: VideoUploadListener)

    fun uploadVideo(videoFile: File, listener: VideoUploadListener)

}
