package app.webview.callback

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Picks files for a page's file input: the chrome client hands the picker intent here, and the
 * host's activity result comes back through onActivityResult.
 */
interface WebViewFileChooser {
    fun openFileChooser(activity: Activity, intent: Intent, onChosen: (Array<Uri>?) -> Unit)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
