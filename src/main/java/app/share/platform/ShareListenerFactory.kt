package app.share.platform

import app.share.ShareDispatcher
import app.share.SharePlatform

/**
 * Makes the listener that passes a platform's answers to a share on to the caller of
 * [ShareHelper.share], as [ShareResult]s.
 */
object ShareListenerFactory {

    fun create(): ShareDispatcher.Callback = object : ShareDispatcher.Callback {
        override fun onShareStart(platform: SharePlatform) {
            ShareHelper.shareResultSubject.onNext(ShareResult(ShareState.START, platform))
        }

        override fun onShareSuccess(platform: SharePlatform) {
            ShareHelper.shareResultSubject.onNext(ShareResult(ShareState.SUCCESS, platform))
        }

        override fun onShareCancel(platform: SharePlatform) {
            ShareHelper.shareResultSubject.onNext(ShareResult(ShareState.CANCEL, platform))
        }

        override fun onShareError(platform: SharePlatform, message: String?) {
            ShareHelper.shareResultSubject.onNext(ShareResult(ShareState.ERROR, platform, message))
        }
    }
}
