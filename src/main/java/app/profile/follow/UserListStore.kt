/*
 * Keeps the user list of a follows or fans page and turns every change into a new list plus a
 * DiffUtil result against the list held so far. Page loads, follow toggles and follow events all
 * copy userList, edit the copy and diff it, then switch to the main thread, where doOnNext stores
 * the copy. userList therefore changes only when a subscribed stream emits. loadList also
 * maintains isLoading and loadFinish, which isBusy combines.
 */
package app.profile.follow

import app.entities2.User2 as User
import app.feedback.tag.FollowEvent
import app.network.config.ServiceLocator
import app.user.profile.model.UserApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.recyclerview.widget.DiffUtil

/**
 * 粉丝或者关注人列表页面Store
 */
class UserListStore {

    var userId: String = ""

    private var loadFinish = false
    private var userList: List<User> = emptyList()
    // 是否正在加载中
    private var isLoading = false

    private var pageType: FollowType = FollowType.FOLLOWS

    /**
     * Unknown strings fall back to FOLLOWS.
     */
    fun setPageType(pageTypeStr: String) {
        pageType = when (pageTypeStr) {
            "follows" -> FollowType.FOLLOWS
            "fans" -> FollowType.FANS
            else -> FollowType.FOLLOWS
        }
    }

    fun getPageType(): FollowType {
        return pageType
    }

    /**
     * True while a page request is in flight, or once the last page brought no new users.
     */
    fun isBusy() = isLoading || loadFinish

    fun onFollowChanged(followEvent: FollowEvent): Observable<Pair<ArrayList<User>, DiffUtil.DiffResult>> {
        return Observable.just(followEvent).map {
            val list = ArrayList(userList)
            // Each entry with a matching id is replaced by an updated copy. Only the follow status
            // changes; fansCount stays as it was. Setting by index keeps the size, so iteration
            // continues safely.
            list.forEachIndexed { index, user ->
                if (user.id == followEvent.userId) {
                    val newUser = user.copy().also {
                        it.updateFollowStatus(followEvent.isFollow)
                    }
                    list[index] = newUser
                }
            }
            // The diff compares the edited copy with userList, which still holds the old list
            // until doOnNext runs.
            Pair(list, DiffUtil.calculateDiff(UserDiffCallback(list, userList)))
        }.observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    userList = it.first
                }
    }

    fun toggleFollow(position: Int, user: User, isFollow: Boolean): Observable<Pair<ArrayList<User>, DiffUtil.DiffResult>> {
        val userApi = ServiceLocator.getService(UserApi::class.java)
        return userApi.run { if (isFollow) follow(user.id) else unfollow(user.id) }.map {
            val list = ArrayList(userList)
            // An out-of-range position leaves the list unedited even though the network call
            // succeeded.
            if (position < list.size && position >= 0) {
                val newUser = user.copy(
                        // 粉丝数量加1或者数量减1
                        fansCount = user.fansCount + if (isFollow) 1 else -1,
                        followed = isFollow
                ).also { it.updateFollowStatus(isFollow) }
                list[position] = newUser
            }
            Pair(list, DiffUtil.calculateDiff(UserDiffCallback(list, userList)))
        }.observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    userList = it.first
                }
    }

    fun loadList(): Observable<Pair<ArrayList<User>, DiffUtil.DiffResult>> {
        val listObservable = when (pageType) {
            FollowType.FOLLOWS -> loadFollows()
            FollowType.FANS -> loadFans()
        }
        return listObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isLoading = true
                }
                .doOnNext {
                    isLoading = false
                    // 停止分页加载的判断条件：更新后的列表和原列表长度相等。
                    loadFinish = userList.size == it.first.size
                    userList = it.first
                }
                .doOnError {
                    // Errors leave userList and loadFinish unchanged, so the next call pages from
                    // the same cursor.
                    isLoading = false
                }
    }

    private fun loadFollows(): Observable<Pair<ArrayList<User>, DiffUtil.DiffResult>> {
        val userApi = ServiceLocator.getService(UserApi::class.java)
        // The last loaded user's id is the paging cursor; with nothing loaded, an empty string is
        // sent.
        val lastUserId = userList.lastOrNull()?.id ?: ""
        return userApi.getFollowingList(userId, lastUserId).map {
            val list = ArrayList(userList)
            list.addAll(it)
            Pair(list, DiffUtil.calculateDiff(UserDiffCallback(list, userList)))
        }
    }

    private fun loadFans(): Observable<Pair<ArrayList<User>, DiffUtil.DiffResult>> {
        val userApi = ServiceLocator.getService(UserApi::class.java)
        val lastUserId = userList.lastOrNull()?.id ?: ""
        return userApi.getFansList(userId, lastUserId).map {
            val list = ArrayList(userList)
            list.addAll(it)
            Pair(list, DiffUtil.calculateDiff(UserDiffCallback(list, userList)))
        }
    }
}
