/*
 * Lists what a web page's host must supply: progress and error display, title updates, its
 * Activity, navigation, URL change hooks and URL rewriting.
 */
package app.webview.callback

import android.app.Activity

interface WebViewHost {
    fun showProgress()
    fun hideProgress()
    fun onProgressChanged(progress: Int)
    fun showError(errMsg: String)

    fun updateTitle(title: String)

    val activity: Activity

    fun goBack()
    fun goForward()
    fun reloadPage()
    fun closePage()

    fun loadUrl(url: String)
    fun onUrlChanged(newUrl: String)
    fun stopLoading()

    fun rewriteUrl(url: String): String

}
