/*
 * Loads a file's collected music from the music service and drives a weakly held view with the
 * result. `dispatchAction` routes a `FileIdAction` to `loadCollectMusic`. The request runs on the
 * IO scheduler and its result arrives on the main thread. The subscription is tied to this
 * presenter through AutoDispose. Each view call is null-safe, so results that arrive after the
 * view is collected are dropped.
 */
package app.music.list.presenter

import app.capa.network.ApiManager
import app.lifecycle.BasePresenter
import app.lifecycle.PayloadHolder
import app.util.thread.ThreadUtils
import capa.callback.CollectView
import capa.callback.MusicListView
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

class CollectMusicPresenter(val reference: WeakReference<CollectView>) : BasePresenter(),
    CollectMusicContract, ExecutorProvider {

    override fun <T> dispatchAction(action: PayloadHolder<T>) {
        when (action) {
            is FileIdAction -> loadCollectMusic(action.file_id)
            else -> {}
        }
    }

    override fun showEmptyState() {
        getView()?.showEmptyView(true)
    }

    override val collectView: MusicListView?
        get() = getView()

    override fun loadCollectMusic(file_id: String) {
        val service = ApiManager.getMusicService()
        val realReq = service.getCollectMusic(file_id).subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
        // A failed request is treated like an empty result and shows the empty view.
        realReq.`as`(AutoDispose.autoDisposable(this)).subscribe(Consumer {
            // An empty result shows the empty view; a non-empty result hides it.
            if (it.categories.isNullOrEmpty()) {
                getView()?.showEmptyView(true)
            }
            // Categories are passed to the view even when the list is empty, between the two
            // visibility toggles.
            getView()
                    ?.showMusicCategories(it)
            if (!it.categories.isNullOrEmpty()) {
                getView()?.showEmptyView(false)
            }
        }, Consumer {
            getView()
                    ?.showEmptyView(true)
        })
    }

    /** Action carrying the id of the file whose collected music is loaded. */
    open class FileIdAction(val file_id: String = "") : PayloadHolder<String>("")

    /**
     * Returns null once the view has been garbage-collected.
     */
    private fun getView() = reference.get()
}
