package app.capa.download

import app.download.config.mode.DownloadMode
import com.app.resource.ResourceGroup
import app.resource.cache.ResourceCache
import com.lorvodex.capa.lib.bean.CoverTemplateBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import resource.ResourceRequest

/**
 * Fetches what a cover template lays on the cover (its fonts and sticker images) into the resource
 * cache, where Title/Text.fontLocal and ImageSticker.imageLocal find them.
 */
class TemplateDataDownloader {

    private val downloading = mutableSetOf<CoverTemplateBean>()

    private fun requests(template: CoverTemplateBean): List<ResourceRequest> =
        (template.titles.orEmpty().map { it.fontUrl } + template.texts.orEmpty().map { it.fontUrl } +
                template.imageStickers.orEmpty().map { it.imageUrl })
            .filterNot { it.isNullOrEmpty() }.distinct().map { ResourceCache.createRequest(it) }

    fun isDownloaded(template: CoverTemplateBean): Boolean = requests(template).all { it.isReady }

    fun isDownloading(template: CoverTemplateBean): Boolean = template in downloading

    /**
     * Downloads the template's missing files one after another; [onComplete] runs on the main
     * thread, told whether all of them are there.
     */
    fun download(template: CoverTemplateBean, onComplete: (Boolean) -> Unit): Disposable {
        downloading += template
        val groups = requests(template).filterNot { it.isReady }
            .map { ResourceGroup.toObservable(it.group().withMode(DownloadMode.DOWNLOAD_FOREGROUND).build()) }
        return Observable.concat(groups)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { downloading -= template }
            .subscribe({}, { onComplete(false) }, { onComplete(isDownloaded(template)) })
    }
}
