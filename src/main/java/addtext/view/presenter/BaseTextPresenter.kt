package addtext.view.presenter

import android.view.View
import app.capa.model.DownloadableResource
import app.download.DownloadListener
import app.resource.cache.DownloadTask
import java.io.File

/**
 * Downloads the fonts of text styles into the resource cache and tells their state:
 * [indexOf] is -1 not downloaded, 0 ready, 1 downloading (the text style lists' convention).
 */
class BaseTextPresenter(private val textView: View) {

    private val downloading = mutableSetOf<String>()
    private var released = false

    fun indexOf(bean: DownloadableResource): Int = when {
        bean.getDownloadUrl().isEmpty() -> 0
        bean.getDownloadUrl() in downloading -> 1
        resolvePath(bean).isNotEmpty() -> 0
        else -> -1
    }

    /** The font's local file: the bean's own path, else the cached download; "" when neither exists. */
    fun resolvePath(bean: DownloadableResource): String {
        bean.getLocalPath().takeIf { it.isNotEmpty() && File(it).exists() }?.let { return it }
        if (bean.getDownloadUrl().isEmpty()) return ""
        val cached = task(bean).targetFile
        return if (cached.exists()) cached.path else ""
    }

    fun downloadBean(bean: DownloadableResource, listener: DownloadListener, scene: String) {
        val url = bean.getDownloadUrl()
        if (url.isEmpty() || !downloading.add(url)) return
        task(bean).startDownload(object : DownloadListener {
            override fun onProgress(percent: Int) {
                if (!released) listener.onProgress(percent)
            }

            override fun onSuccess(path: String?) {
                downloading.remove(url)
                path?.let { bean.setLocalPath(it) }
                if (!released) listener.onComplete(path)
            }

            override fun onError(msg: String?) {
                downloading.remove(url)
                if (!released) listener.onError(msg)
            }
        }, scene)
    }

    /** After release no listener is called back; running downloads still land in the cache. */
    fun release() {
        released = true
    }

    private fun task(bean: DownloadableResource) =
        DownloadTask(textView.context, bean.getDownloadUrl(), bean.getDownloadMd5())
}
