/*
 * Runs setUpCallback once the user has agreed to the privacy policy; otherwise asks the caller to
 * show the first-time privacy dialog and logs that case.
 */
package app.privacy

import android.app.Activity
import app.log2.AppLog
import app.log2.LogChannel

object PrivacyDialogGate {
    fun showPrivacyIfNeeded(
        activity: Activity,
        setUpCallback: () -> Unit,
        showPrivacyCallback: (dialogType: DialogType) -> Unit) {

        if (PrivacyHelper.instance.hasAgreedPrivacy(activity)) {//用户授权过隐私协议
            setUpCallback.invoke()
        } else {
            showPrivacyCallback.invoke(DialogType.DIALOG_FIRST)
            AppLog.warnBiz(LogChannel.GROWTH_LOG,"第一种case：从没授权过隐私协议，弹最新版隐私协议", "true")
        }
    }
}
