package app.cache.manage

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.resource.cache.ResourceCache
import app.util.thread.ThreadUtils
import com.lorvodex.android.xhscomm.router.Routers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import util.storage.deleteFiles
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import java.io.File

/**
 * The disk cache screen: measures the storage, shows it, and empties the resource cache on the
 * clean button; the draft button opens the local drafts.
 */
class DiskCacheManageController :
    Controller<DiskCacheManagePresenter, DiskCacheManageController, DiskCacheManageRouter>() {

    lateinit var activity: HostActivity

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.applyButtonStyles()
        refresh(Observable.fromCallable { StorageHintChecker.refreshStats() })
        presenter.cleanDiskCacheClicks().subscribeObservableWithCrashAndProvider(this) {
            refresh(Observable.fromCallable {
                deleteFiles(File(ResourceCache.DEFAULT_RES_CACHE_PATH), false)
                StorageHintChecker.refreshStats()
            })
        }
        presenter.manageDraftClicks().subscribeObservableWithCrashAndProvider(this) {
            Routers.build(MANAGE_DRAFT_PAGE).open(activity)
        }
        presenter.backClicks().subscribeObservableWithCrashAndProvider(this) {
            activity.finish()
        }
    }

    /**
     * Runs the storage work off the main thread, then shows the figures it left.
     */
    private fun refresh(work: Observable<Unit>) {
        work.subscribeOn(ThreadUtils.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithCrashAndProvider(this) { presenter.bindData() }
    }

    companion object {
        private const val MANAGE_DRAFT_PAGE = "xhsdiscover://manage_local_draft_list"
    }
}
