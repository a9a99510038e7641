package com.lorvodex.top.profile.recommend

import app.entities2.User2
import app.network.config.ServiceLocator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The users recommended to the account, page by page (the server's cursor is the last user's), and
 * their follow changes.
 */
class RecommendUserRepository {

    var users: List<User2> = emptyList()
        private set

    private var isLoading = false
    private var loadFinish = false

    /** Paging stops while a page is loading and once a page came back empty. */
    fun canLoadMore() = !isLoading && !loadFinish

    fun loadMore(): Observable<List<User2>> =
        ServiceLocator.getService(app.search.api.UserApi::class.java)
            .getExploreRecommendUser(users.lastOrNull()?.cursor ?: "", "")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading = true }
            .doOnError { isLoading = false }
            .map { page ->
                isLoading = false
                loadFinish = page.isEmpty()
                users = users + page.map { it.user }
                users
            }

    /** Follows (or unfollows) the user at [position]; the list then holds its new state. */
    fun toggleFollow(position: Int, isFollow: Boolean): Observable<List<User2>> {
        val user = users[position]
        val api = ServiceLocator.getService(app.user.profile.model.UserApi::class.java)
        return (if (isFollow) api.follow(user.id) else api.unfollow(user.id))
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val changed = user.copy(fansCount = user.fansCount + if (isFollow) 1 else -1, followed = isFollow)
                    .also { it.updateFollowStatus(isFollow) }
                users = users.toMutableList().also { it[position] = changed }
                users
            }
    }
}
