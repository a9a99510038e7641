package app.capa.videoedit.switchmap

import app.capa.commons2.CapaLog
import capa.upload.UploadState
import capa.videoedit.thumbnail.audio.BgmController
import capa.videoedit.thumbnail.audio.Controller
import capa.videoedit.thumbnail.audio.ExecutorProvider

/**
 * Only logs the callbacks it receives and has no side effects, so it can be attached beside other
 * enhancers.
 */
class CaptionLogger : CaptionSearchEngine.CaptionEnhancer {
    
    private fun logInfo(message: String) {
        CapaLog.logDebug(TAG, message)
    }

    /**
     * Failures go through the throwable variant so the stack trace is kept in the log.
     */
    private fun logError(message: String, t: Throwable) {
        CapaLog.logInfoWithThrowable(TAG, message, t)
    }

    override fun onTranscodeState(r: BgmController) {
        // This when has no else branch, so a new BgmController state must be handled here.
        when (r) {
            is BgmController.Progress -> logInfo("Transcode progress: ${r.progress}")
            is BgmController.Success -> logInfo("Transcode success")
            is BgmController.Failed -> logError("Transcode failed", r.error)
            BgmController.Starting -> logInfo("Transcode starting")
        }
    }

    /**
     * The result is not read; only the arrival of a transcode result is logged.
     */
    override fun onTranscodeResult(result: ExecutorProvider) {
        logInfo("Success<----")
    }

    override fun onCompileState(r: Controller) {
        // The Starting branches match by equality, not by type, so they rely on Starting being a
        // single object.
        when (r) {
            is Controller.Progress -> logInfo("Compile progress: ${r.progress}")
            is Controller.Success -> logInfo("Compile success: ${r.result}")
            is Controller.Failed -> logError("Compile failed", r.error)
            Controller.Starting -> logInfo("Compile starting")
        }
    }

    override fun onServiceStarted() {
        logInfo("service started")
    }

    override fun onUploadState(r: UploadState) {
        when (r) {
            is UploadState.Progress -> logInfo("Upload progress: ${r.progress}")
            is UploadState.Success -> logInfo("Upload success: ${r.result}")
            is UploadState.Failed -> logError("Upload failed", r.error)
            UploadState.Starting -> logInfo("Upload starting")
        }
    }

    companion object {
        /**
         * All three pipelines log under this one tag, so filter by message text to tell them
         * apart.
         */
        private const val TAG = "CaptionService"
    }
}
