package app.capa.videoedit.switchmap

import capa.upload.UploadState
import capa.videoedit.thumbnail.audio.BgmController
import capa.videoedit.thumbnail.audio.Controller
import capa.videoedit.thumbnail.audio.ExecutorProvider

/** The captions' speech search (AudioTaskExecutor): compile the video's sound, upload it, have its lines found. */
interface CaptionSearchEngine {

    /** Told each step's states as the search goes (CaptionLogger logs them). */
    interface CaptionEnhancer {
        fun onServiceStarted()
        fun onCompileState(state: Controller)
        fun onUploadState(state: UploadState)
        fun onTranscodeState(state: BgmController)
        fun onTranscodeResult(result: ExecutorProvider)
    }
}
