/*
 * Presenter for the tag page that turns three action kinds into work; all other actions are
 * ignored. Clearing history and loading history tags run as tasks on the "tags" thread through
 * ThreadUtils. The geo request goes through ApiManager and delivers on the main thread. Results
 * flow back to DefaultPagesView: the history list is handed to DelayedExecutor, and geo results
 * are tied to the activity through AutoDispose.
 */
package pages.seektype.presenter

import com.lorvodex.tags.library.pages.activity.CapaPagesActivity
import app.lifecycle.BasePresenter
import app.lifecycle.PayloadHolder
import com.app.tags.library.data.api.ApiManager
import app.sticker.CapaPostGeoInfo
import com.app.tags.library.entity.DefaultData
import app.sticker.PageItem
import com.app.tags.library.pages.view.DefaultPagesView
import app.util.thread.ThreadUtils
import tags.page.db.TagsDatabaseHolder
import xy.utils.device.DelayedExecutor
import xy.utils.device.ListUtils
import xy.utils.thread.task.PriorityRunnable
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class TagPagePresenter(val view: DefaultPagesView) : BasePresenter() {

    /**
     * These actions carry an empty string payload; their data lives in their own fields.
     */
    open class ClearHistoryAction : PayloadHolder<String>("")

    open class SetFromTypeAction(val fromType: String) : PayloadHolder<String>("")

    open class LocationAction(
        val activity: CapaPagesActivity,
        val geoInfo: CapaPostGeoInfo
    ) : PayloadHolder<String>("")


    override fun <T> dispatchAction(action: PayloadHolder<T>) {
        when (action) {
            is ClearHistoryAction -> trackHistoryView()

            is SetFromTypeAction -> {
                val fromType = action.fromType
                ThreadUtils.runTask("tags", object : PriorityRunnable("loadHisTag") {
                    override fun execute() {
                        val list: List<PageItem> = try {
                            // Only the exact value "value_from_text" narrows the query to text
                            // tags; any other fromType loads all tags.
                            if (fromType == "value_from_text") {
                                TagsDatabaseHolder.pageItemDao.queryTextTags()
                            } else {
                                TagsDatabaseHolder.pageItemDao.queryAllTags()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ArrayList()
                        }

                        // The view update is handed to DelayedExecutor instead of being made
                        // inside this task.
                        DelayedExecutor.post(Runnable { view.showHistoryTag(list) })
                    }
                })
            }

            is LocationAction -> {
                loadGeoTags(action.activity, action.geoInfo)
            }

            else -> {
            }
        }
    }

    // ============ private ============

    private fun trackHistoryView() {
        // Queues the history clear; nothing reports back to the view when it finishes.
        ThreadUtils.runTask("tags", ClearHistoryTask("CHistoryT"))
    }

    private fun loadGeoTags(activity: CapaPagesActivity, geoInfo: CapaPostGeoInfo) {
        // Error and empty states are cleared before the request; only the error state is set again
        // afterwards.
        view.showNetError(false)
        view.showEmptyState(false)

        val call = ApiManager.getPageService().getGeoPages(geoInfo.toJson())
            .observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(activity))

        call.subscribe(Consumer<DefaultData> {
            // Default data is shown on every success, but seek types only when ListUtils finds the
            // tag list non-empty.
            view.showDefaultData(it)

            if (!ListUtils.isListEmpty(it.tags)) {
                view.showSeekTypes(it.tags)
            }
        },
            Consumer<Throwable> {
                // On failure no other view call is made.
                view.showNetError(true)
            })
    }
}
