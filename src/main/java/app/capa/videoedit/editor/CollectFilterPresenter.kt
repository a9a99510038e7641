package app.capa.videoedit.editor

import app.util.thread.ThreadUtils
import capa.state.api.ApiConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Collects and uncollects a filter on the server; the callback gets true when the request
 * succeeded, false when it failed, on the main thread.
 */
class CollectFilterPresenter {

    fun collect(filterId: String, callback: (Boolean) -> Unit): Disposable =
        request(ApiConfig.getFilterService().collectFilter(filterId), callback)

    fun cancelCollect(filterId: String, callback: (Boolean) -> Unit): Disposable =
        request(ApiConfig.getFilterService().uncollectFilter(filterId), callback)

    private fun request(call: Observable<String>, callback: (Boolean) -> Unit): Disposable =
        call.subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(true) }, { callback(false) })
}
