package capa.upload

/** The state of one upload (UploadSource.upload): it starts, reports progress, and ends with the uploaded file or the error. */
sealed class UploadState {
    object Starting : UploadState()
    class Progress(val progress: Float) : UploadState()
    class Success(val result: AudioClip) : UploadState()
    class Failed(val error: Throwable, val code: String) : UploadState()
}
