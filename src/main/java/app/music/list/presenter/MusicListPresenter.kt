package app.music.list.presenter

import com.google.gson.Gson
import java.lang.ref.WeakReference
import app.bgm.BgmCategory
import app.bgm.MusicListResponse
import app.lifecycle.BasePresenter
import app.lifecycle.PayloadHolder
import app.capa.commons2.NetworkState
import app.util.thread.ThreadUtils
import capa.state.api.ApiConfig
import capa.callback.CollectView
import capa.callback.MusicListView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds the view only through a weak reference, so every view call goes through getView() and does
 * nothing once the view has been collected; actions passed to dispatchAction choose which load
 * runs.
 */
class MusicListPresenter(val reference: WeakReference<MusicListView>) : BasePresenter(), MusicPlayListener {

    /**
     * Values for LoadPageAction.pageType that loadMusicPage matches on; any other string does
     * nothing after the network check passes.
     */
    companion object {
        const val TYPE_SHEET = "music_type_sheet"
        const val TYPE_CATEGORY = "music_type_category"
    }

    /**
     * 默认请求的分页大小
     */
    private val REQUEST_NUM_LIMIT: Int = 20

    /**
     * 当前页数
     */
    private var mOnlineMusicPage = 1

    /**
     * Routes each action by its type and ignores other types. NextPageAction only advances the
     * page counter, so it must arrive before a LoadPageAction with isFirstPage false for that
     * request to ask for the following page.
     */
    override fun <T> dispatchAction(action: PayloadHolder<T>) {
        when (action) {
            is RefreshAction -> {
                loadDefaultMusic()
            }
            is LoadPageAction -> {
                loadMusicPage(
                    isFirstPage = action.isFirstPage,
                    bgmTypeBean = action.bgmTypeBean,
                    pageType = action.pageType
                )
            }
            is NextPageAction -> {
                nextPage()
            }
        }
    }

    /**
     * Overridden member that hands out the same weakly held view, so it is null once the view is
     * gone.
     */
    override val collectView: CollectView?
        get() = getView()

    private fun nextPage() {
        mOnlineMusicPage++
    }

    private fun getView(): MusicListView? {
        return reference.get()
    }

    /**
     * Makes one request for favorited media, with the subscription tied to this presenter as its
     * AutoDispose scope. An empty list shows the empty state, while a failed request or no
     * connection shows the error state.
     */
    private fun loadDefaultMusic() {
        if (NetworkState.isConnected()) {
            ApiConfig.getMusicService().getFavedMedia()
                .subscribeOn(ThreadUtils.network())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ list ->
                    if (list.isEmpty()) {
                        getView()?.showEmpty(true)
                    } else {
                        getView()?.showList(list, false, false, true)
                    }
                }) { _ ->
                    getView()?.showError(true)
                }
        } else {
            getView()?.showError(true)
        }
    }

    private fun loadMusicPage(isFirstPage: Boolean, bgmTypeBean: BgmCategory, pageType: String) {
        // Without a connection, the page counter goes back to 1, so the next category load starts
        // over.
        if (!NetworkState.isConnected()) {
            getView()?.showError(true)
            mOnlineMusicPage = 1
            return
        }
        when (pageType) {
            // A sheet is fetched whole by its category_id, with no paging, and a null or empty
            // list counts as an error.
            TYPE_SHEET -> {
                val sheetId = bgmTypeBean.category_id
                ApiConfig.getMusicService().getBgmCollectionDetail(sheetId)
                    .subscribeOn(ThreadUtils.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                    .subscribe({ list ->
                        if (list.isNullOrEmpty()) {
                            getView()?.showError(true)
                        } else {
                            getView()?.showList(list, true, true)
                        }
                    }) { _ ->
                        if (isFirstPage) {
                            getView()?.showError(true)
                        } else {
                            getView()?.showLoadMoreError()
                        }
                    }
            }
            TYPE_CATEGORY -> {
                // The first page resets the counter to 1, and a later page uses the counter as
                // NextPageAction left it. For example, two NextPageActions after a reset request
                // page 3 with limit 20.
                val page = if (!isFirstPage) {
                    mOnlineMusicPage
                } else {
                    mOnlineMusicPage = 1
                    1
                }

                val categoryId = bgmTypeBean.category_id
                ApiConfig.getMusicService().getCategorizedBgms(categoryId, page, REQUEST_NUM_LIMIT)
                    .subscribeOn(ThreadUtils.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                    .subscribe({ response ->
                        val repl = if (response.isNullOrEmpty()) {
                            null
                        } else try {
                            Gson().fromJson(
                                response,
                                MusicListResponse::class.java
                            )
                        } catch (exception: Exception) {
                            null
                        }
                        // Only code 0 with a non-null list counts as success. For example, 12
                        // items against the limit of 20 give noMore true, while exactly 20 give
                        // false.
                        if (repl != null && repl.code == 0 && repl.list != null) {
                            // 返回条数不足一页时表示没有更多数据
                            val noMore = repl.list!!.size < REQUEST_NUM_LIMIT
                            getView()?.showList(repl.list!!, isFirstPage, noMore)
                        } else {
                            getView()?.showError(true)
                        }
                    }) { _ ->
                        if (isFirstPage) {
                            getView()?.showError(true)
                        } else {
                            getView()?.showLoadMoreError()
                        }
                    }
            }
        }
    }

    /**
     * These marker actions carry an empty payload, so dispatchAction tells them apart by type
     * alone.
     */
    open class RefreshAction : PayloadHolder<String>("")

    /**
     * pageType defaults to paged category loading; passing TYPE_SHEET loads a whole sheet instead.
     */
    open class LoadPageAction(val isFirstPage: Boolean, val bgmTypeBean: BgmCategory, var pageType: String = TYPE_CATEGORY) : PayloadHolder<String>("")

    open class NextPageAction : PayloadHolder<String>("")
}
