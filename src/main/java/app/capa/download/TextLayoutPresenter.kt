package app.capa.download

import addtext.view.presenter.BaseTextPresenter
import android.view.View
import app.capa.api.FontService
import app.capa.model.DownloadableResource
import app.download.DownloadListener
import app.gateway.ApiManager
import app.util.thread.ThreadUtils
import com.lorvodex.capa.lib.newcapa.videoedit.characters.TextLayoutContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The text panel's title styles: loads them from the server into [contract], tells and fetches each
 * style's package (through BaseTextPresenter), and hands the canvas size to the text bitmaps.
 */
class TextLayoutPresenter(private val contract: TextLayoutContract.LoginTypeTextView, view: View) {

    private val downloads = BaseTextPresenter(view)
    private val disposables = CompositeDisposable()

    fun loadTitleList() {
        disposables.add(ApiManager.getService(FontService::class.java).getTitleFontTemplates()
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ contract.onTitleListLoaded(it) }, { it.printStackTrace() }))
    }

    /** -1 not downloaded, 0 ready, 1 downloading. */
    fun getStyleState(style: DownloadableResource): Int = downloads.indexOf(style)

    fun downloadTitleStyle(style: DownloadableResource, listener: DownloadListener, pointPage: String?) {
        downloads.downloadBean(style, listener, pointPage ?: "")
        contract.refreshTitleList()
    }

    fun updateCanvasSize(width: Int, height: Int) {
        if (width > 0 && height > 0) PasterSizeProvider.setCanvasSize(width to height)
    }

    fun destroy() {
        disposables.clear()
        downloads.release()
    }
}
