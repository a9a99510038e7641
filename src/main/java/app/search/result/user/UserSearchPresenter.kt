/*
 * Keeps one screen's user search list and turns searching, paging and follow changes into Rx
 * streams. searchUsers starts a search with a fresh search id on page 1, and loadMoreUsers fetches
 * later pages of the same keyword and id. Each stream builds a new list from currentData. Only its
 * main-thread doOnNext replaces currentData, so each returned diff is measured against the list
 * last emitted. isLoading and isLoadFinish are set by these streams and read through canLoadMore.
 */
package app.search.result.user

import androidx.recyclerview.widget.DiffUtil
import app.entities2.User2
import app.network.config.ServiceLocator
import app.search.api.SearchApi
import app.search.api.UserApi
import app.feedback.tag.FollowEvent
import app.search.time.SearchIdGenerator
import app.ui.dagger.variantB.EmptyData
import app.feed.di.cache.FooterItem
import fresco.extensions.resolveString
import com.telnono.search.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class UserSearchPresenter {

    /**
     * True from subscription until a search or page request emits or fails. It makes canLoadMore
     * false, so no second page starts while one is running.
     */
    private var isLoading = false
    /**
     * Set when the latest search found nothing, was a violation, or a later page came back with no
     * users. A new searchUsers result with users sets it back to false.
     */
    private var isLoadFinish = false
    private var searchKeyWord = ""
    /**
     * Rows last emitted to the caller: User2 items followed by one FooterItem, or a single
     * EmptyData.
     */
    private var currentData: List<Any> = emptyList()

    private var page = 1
    private var searchId = ""

    /**
     * The id is also stored, so later loadMoreUsers calls send the same id as the search that
     * began the paging.
     */
    private fun createSearchId(): String {
        searchId = SearchIdGenerator.create()
        return searchId
    }

    /**
     * 是否可以分页
     */
    fun canLoadMore(): Boolean {
        return !isLoadFinish && !isLoading
    }


    /**
     * 关注状态 更新
     */
    fun applyFollowEvent(result: FollowEvent): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        return Observable.just(result)
                // 计算
                .map { followEvent ->
                    val follows = ArrayList(currentData)
                    // Every row whose id matches the event's guid is replaced, so repeated entries
                    // for one user all change. Other rows keep their original objects.
                    currentData.forEachIndexed { index, any ->
                        if (any is User2 && any.id == followEvent.guid) {
                            follows[index] = any.copy(followed = followEvent.isFollow)
                        }
                    }

                    val diff = DiffUtil.calculateDiff(ListDiffCallback(follows, currentData))

                    return@map Pair(follows, diff)
                }
                // 应用
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (follows, _) ->
                    currentData = follows
                }

    }

    /**
     * position is expected to point at user in currentData. An index outside the list leaves the
     * copy unchanged, but it is still emitted with its diff.
     */
    fun updateUserFollow(position: Int, user: User2, isFollow: Boolean): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        // 请求
        val followRequest = if (isFollow)
            ServiceLocator.getService(UserApi::class.java).followUser(user.id)
        else
            ServiceLocator.getService(UserApi::class.java).unfollowUser(user.id)

        return followRequest.map {
            // 更新数据
            val follows = ArrayList(currentData)

            // 取值
            if (position < follows.size && position >= 0) {
                // 粉丝数
                val followCount = user.fansCount + if (isFollow) 1 else -1
                // The fan count moves by one toward the new state. For example, 10 fans with
                // isFollow true gives 11, and with isFollow false gives 9.
                follows[position] = user.copy(fansCount = followCount, followed = isFollow).apply { updateFollowStatus(isFollow) }
            }

            val diff = DiffUtil.calculateDiff(ListDiffCallback(follows, currentData))

            return@map Pair(follows, diff)

        }.observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (follows, _) ->
                    currentData = follows
                }
    }

    fun getSearchKeyWordValue(): String {
        return searchKeyWord
    }

    /**
     * 搜索
     */
    fun searchUsers(keyWord: String): Observable<List<Any>> {
        // createSearchId runs when this method is called, not when the stream is subscribed, so
        // the stored id changes even if the stream never runs.
        return ServiceLocator.getService(SearchApi::class.java).search(keyWord = keyWord, searchId = createSearchId(), page = 1, type = "users")
                .map {

                    // 搜索到了违规的词， 需要返回空状态
                    if (it.violation != null) {
                        return@map listOf<Any>(EmptyData(R.drawable.search_icon_big, resolveString(R.string.search_result_empty_hint)))
                    }

                    mutableListOf<Any>().apply {
                        // 搜索结果为空
                        if (it.users.isNullOrEmpty()) {
                            // 显示空状态
                            isLoadFinish = true
                            add(EmptyData(R.drawable.search_icon_big, resolveString(R.string.search_result_empty_hint)))
                        } else {
                            // 加载更多视图
                            addAll(it.users)
                            // A footer with isEnd false leaves paging open after the first page.
                            add(FooterItem(isEnd = false, text = ""))
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isLoading = true
                }
                .doOnNext {
                    // 记录关键字
                    searchKeyWord = keyWord
                    currentData = it
                    page = 1

                    // A list ending in that open footer gives false. A list holding only
                    // EmptyData, from a violation or from no users, gives true.
                    isLoadFinish = (currentData.lastOrNull() as? FooterItem)?.isEnd ?: currentData.firstOrNull() is EmptyData
                    isLoading = false
                }
                .doOnError {
                    isLoading = false
                }
    }

    fun loadMoreUsers(): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>> {
        // The page counter is advanced before the request runs and is stepped back if the call
        // fails, so the same page is requested on the next attempt; the search id from the last searchUsers
        // call ties pages to one search.
        return ServiceLocator.getService(SearchApi::class.java).search(keyWord = searchKeyWord, searchId = searchId, page = ++page, type = "users")
                .map {
                    // Changes go into a copy, so currentData stays the old list for the diff
                    // below.
                    val result = ArrayList(currentData)
                    if (result.lastOrNull() is FooterItem) {
                        // remove footer
                        result.remove(result.last())
                    }

                    mutableListOf<Any>().apply {
                        addAll(it.users)
                    }.let { follows ->

                        // add footer item
                        result.addAll(follows)
                        // An empty page produces a footer with isEnd true. That footer sets
                        // isLoadFinish, after which canLoadMore returns false.
                        result.add(FooterItem(isEnd = it.users.isNullOrEmpty(), text = resolveString(R.string.search_no_more_user)))
                    }

                    return@map Pair(result, DiffUtil.calculateDiff(ListDiffCallback(result, currentData)))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isLoading = true
                }
                .doOnNext { (result) ->
                    currentData = result
                    isLoading = false
                    isLoadFinish = (currentData.lastOrNull() as? FooterItem)?.isEnd ?: false
                }
                .doOnError {
                    isLoading = false
                    page--
                }
    }


}
