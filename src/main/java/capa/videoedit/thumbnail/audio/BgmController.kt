package capa.videoedit.thumbnail.audio

/**
 * The state of one speech-to-text job of an uploaded audio (Transcoder.transcode): it starts, reports
 * progress while the server works, and ends with the lines found or the error.
 */
sealed class BgmController {
    object Starting : BgmController()
    class Progress(val progress: Float) : BgmController()
    class Success(val result: ExecutorProvider) : BgmController()
    class Failed(val error: Throwable) : BgmController()
}
