package capa.top.feat.template.di

import app.capa.file.ResourceStores
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import resource.cache.FetchResult
import resource.cache.ResourceCache

/**
 * The video templates from the server (the photo albums' list), kept by the template store: the
 * kept list first, then the fetched one. A failed fetch is an error only when nothing was kept.
 */
class TemplateRepo(private val store: ResourceCache<List<VideoTemplate>> = ResourceStores.videoTemplateDataStore) {

    fun loadTemplates(): Observable<List<VideoTemplate>> {
        var kept = false
        return store.stream()
            .flatMap { result ->
                when (result) {
                    is FetchResult.Data -> {
                        kept = true
                        Observable.just(result.data)
                    }
                    is FetchResult.Error ->
                        if (kept) Observable.empty() else Observable.error(result.throwable)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
