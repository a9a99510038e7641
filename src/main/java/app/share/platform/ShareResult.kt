package app.share.platform

import app.share.SharePlatform

/** How a share goes: started, sent, cancelled by the user or failed. */
enum class ShareState {
    START,
    SUCCESS,
    CANCEL,
    ERROR
}

typealias ShareStatus = ShareState

/**
 * One answer to a share of [ShareHelper.share]: its [state], the platform and, for an error, what
 * went wrong (`unInstall`: the platform's app is not there).
 */
data class ShareResult(val state: ShareState, val platform: SharePlatform, val status: String? = null)
