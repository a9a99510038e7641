package capa.audio.publish

/**
 * 音频上传能力的定义
 */
interface AudioUploader {

    /**
     * 上传音频
     * */
    fun uploadAudio(audioFile: String, listener: AudioUploadListener)
}
