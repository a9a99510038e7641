/*
 * Keeps the host of one CDN with counts of successes and failures since its last reset: a success
 * clears failures, a failure clears successes, and a switch clears both. Each update logs the
 * resulting state, even when the URI has no host.
 */
package app.player.config

import android.net.Uri
import app.video.uri.PlayerLog

data class CDNConnectedInfo(
    var cdnHost: String = "",
    var failedNum: Int = 0,
    var successNum: Int = 0
) {
    fun isUsable(): Boolean {
        // For example, right after updateSwitch both counts are 0, so this stays false until
        // updateSuccess runs.
        return cdnHost.isNotEmpty() && successNum > 0 && failedNum <= 0
    }

    fun recordFailure(uri: Uri) {
        uri.host?.let {
            failedNum++
            cdnHost = it
            successNum = 0
        }
        PlayerLog.logDebug("AppVideo_cdn", "【CDNConnectedInfo】退出时依然没起播，记录CDN: $uri , 更新后信息：$this")
    }

    fun updateSuccess(uri: Uri) {
        val host = uri.host
        if (!host.isNullOrEmpty()) {
            failedNum = 0
            successNum++
            cdnHost = host
        }
        PlayerLog.logNotice("AppVideo_cdn", "[CDNConnectedInfo].updateSuccess prepared成功，记录CDN: $uri , 更新后信息：$this")
    }

    fun updateSwitch(newUrl: String) {
        val newUri = Uri.parse(newUrl)
        newUri.host?.let {
            failedNum = 0
            cdnHost = it
            successNum = 0
        }
        PlayerLog.logAssert("AppVideo_cdn", "[CDNConnectedInfo].updateSwitch()，切换CDN-newUrl: $newUrl , 更新后信息：$this")
    }
}
