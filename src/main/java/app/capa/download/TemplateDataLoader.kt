package app.capa.download

import android.view.View
import app.capa.api.FontService
import app.gateway.ApiManager
import app.util.thread.ThreadUtils
import com.lorvodex.capa.lib.newcapa.videoedit.characters.TemplateSelectionAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the cover templates for a video ratio from the server into the bar ([listener]), then
 * fetches each template's files with [downloader]. Its work ends when [view] leaves the window.
 */
class TemplateDataLoader(
    view: View,
    private val listener: TemplateSelectionContract.TemplateSelectionListener,
    private val downloader: TemplateDataDownloader
) {
    private val disposables = CompositeDisposable()

    init {
        listener.initRecyclerView()
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) = disposables.clear()
        })
    }

    /** Shows the templates the server offers for a video of [ratio] (width / height). */
    fun setRatio(ratio: Float) {
        disposables.add(ApiManager.getService(FontService::class.java).getCoverTemplates(ratio)
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                listener.setTemplates(list, TemplateSelectionAdapter.Ratio(ratio))
                list.filterNot { downloader.isDownloaded(it) }.forEach {
                    disposables.add(downloader.download(it) { listener.refreshTemplates() })
                }
            }, { it.printStackTrace() }))
    }
}
