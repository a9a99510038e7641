package app.common.main.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.webview.callback.WebViewFileChooser

/**
 * The web page's file picker on its activity: the picker is started for a result, and the files
 * chosen (none when cancelled) go back to the page once.
 */
class ActivityContext : WebViewFileChooser {

    companion object {
        const val REQUEST_FILE_CHOOSER = 10086
    }

    private var pending: ((Array<Uri>?) -> Unit)? = null

    override fun openFileChooser(activity: Activity, intent: Intent, onChosen: (Array<Uri>?) -> Unit) {
        // A page asking again before the last pick came back gets nothing for the earlier ask.
        pending?.invoke(null)
        pending = onChosen
        activity.startActivityForResult(intent, REQUEST_FILE_CHOOSER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_FILE_CHOOSER) {
            return
        }
        val callback = pending ?: return
        pending = null
        // The picked file is the result's data (the platform's parseResult asks the web engine, which
        // may be absent).
        val file = if (resultCode == Activity.RESULT_OK) data?.data else null
        callback(file?.let { arrayOf(it) })
    }
}
