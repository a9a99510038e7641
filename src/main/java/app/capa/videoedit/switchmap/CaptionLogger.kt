/*
 * Receives the transcode, compile and upload callbacks of a caption search engine and writes each
 * state as a log line under one tag. Progress, success and starting states go to the debug log.
 * Each failed state goes through the throwable-logging call, so its error is kept with the
 * message. Nothing is stored between calls.
 */
package app.capa.videoedit.switchmap

import app.capa.commons2.CapaLog
import capa.upload.UploadState
import capa.videoedit.thumbnail.audio.BgmController
import capa.videoedit.thumbnail.audio.Controller
import capa.videoedit.thumbnail.audio.ExecutorProvider

class CaptionLogger : CaptionSearchEngine.CaptionEnhancer {
    
    private fun logInfo(message: String) {
        CapaLog.logDebug(TAG, message)
    }

    private fun logError(message: String, t: Throwable) {
        CapaLog.logInfoWithThrowable(TAG, message, t)
    }

    /**
     * Starting is matched by equality rather than by an is type check, unlike the three other
     * branches, which read fields from their state.
     */
    override fun onTranscodeState(state: BgmController) {
        when (state) {
            is BgmController.Progress -> logInfo("Transcode progress: ${state.progress}")
            is BgmController.Success -> logInfo("Transcode success")
            is BgmController.Failed -> logError("Transcode failed", state.error)
            BgmController.Starting -> logInfo("Transcode starting")
        }
    }

    override fun onTranscodeResult(result: ExecutorProvider) {
        // Only a fixed marker is logged; the result argument is never read.
        logInfo("Success<----")
    }

    override fun onCompileState(state: Controller) {
        when (state) {
            is Controller.Progress -> logInfo("Compile progress: ${state.progress}")
            is Controller.Success -> logInfo("Compile success: ${state.result}")
            is Controller.Failed -> logError("Compile failed", state.error)
            Controller.Starting -> logInfo("Compile starting")
        }
    }

    override fun onServiceStarted() {
        logInfo("service started")
    }

    override fun onUploadState(state: UploadState) {
        when (state) {
            is UploadState.Progress -> logInfo("Upload progress: ${state.progress}")
            is UploadState.Success -> logInfo("Upload success: ${state.result}")
            is UploadState.Failed -> logError("Upload failed", state.error)
            UploadState.Starting -> logInfo("Upload starting")
        }
    }

    companion object {
        private const val TAG = "CaptionService"
    }
}
