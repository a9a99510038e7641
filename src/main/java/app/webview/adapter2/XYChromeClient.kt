package app.webview.adapter2

import android.app.Activity
import android.content.Intent

/**
 * The part of an engine's chrome client that the web view hands the host's activity results to.
 */
interface XYChromeClient {
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
