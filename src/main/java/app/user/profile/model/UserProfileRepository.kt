/*
 * Keeps one user's profile in memory and keeps it in step with server calls. fetchProfileInfo
 * replaces the cached UserInfo, and follow, block and unblock patch that cached copy in doOnNext
 * after each response, on the Android main thread. handleFollowEvent applies the same follow patch
 * from an event without any request. setUserId resets the cache only when the id differs.
 */
package app.user.profile.model

import app.entities2.ActionResponse
import app.entities2.UserInfo
import app.feedback.tag.FollowEvent
import app.network.config.ServiceLocator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 用数据+业务处理，提供可使用的数据
 *
 */
class UserProfileRepository (
    private var userId: String
) {

    /**
     * Built from the id alone until fetchProfileInfo replaces it.
     */
    private var profileInfo = UserInfo(id = userId)
    private var sourceNoteId: String = ""

    fun getProfileInfo(): UserInfo {
        return profileInfo
    }

    fun setUserId(userId: String) {
        this.userId = userId
        // Setting the same id again keeps the already fetched profile.
        if (profileInfo.id != userId) {
            // 用户ID变化了, 清空本地数据
            profileInfo = UserInfo(id = userId)
        }
    }

    fun setNoteId(noteId: String) {
        this.sourceNoteId = noteId
    }

    fun getNoteId(): String = sourceNoteId

    /**
     * Nothing is requested until subscription; each emitted UserInfo replaces the cache wholesale,
     * dropping earlier local patches.
     */
    fun fetchProfileInfo(): Observable<UserInfo> {
        return ServiceLocator.getService(UserApi::class.java)
            .fetchUserDetail(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                profileInfo = it
            }
    }


    fun updateFollow(userId: String, isFollow: Boolean): Observable<ActionResponse> {

        // The request goes to the passed userId, but the patch below always edits profileInfo:
        // following from status "3" gives "1" and fansCount +1, any other status gives "2";
        // unfollowing from "1" gives "3" and fansCount −1, any other gives "0".
        val followChange =
            if (isFollow) {
                ServiceLocator.getService(UserApi::class.java).follow(userId)
            } else {
                ServiceLocator.getService(UserApi::class.java).unfollow(userId)
            }
        // doOnNext runs only when the server emits, so a failed request leaves the cache
        // unchanged.
        return followChange.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (isFollow) {
                    profileInfo.fansCount++
                    profileInfo.followStatus = if (profileInfo.followStatus == "3") {
                        "1"
                    } else {
                        "2"
                    }
                }
                else {
                    profileInfo.fansCount--
                    profileInfo.followStatus = if (profileInfo.followStatus == "1") {
                        "3"
                    } else {
                        "0"
                    }
                }
            }
    }

    /**
     * Same status and count patch as updateFollow, but the map runs on the subscribing thread
     * before observeOn, so only the emitted Unit is delivered on the main thread.
     */
    fun handleFollowEvent(followEvent: FollowEvent): Observable<Unit> {
        return Observable.just(followEvent)
            .map<Unit> {
                if (it.isFollow) {
                    profileInfo.followStatus = if (profileInfo.followStatus == "3") {
                        "1"
                    } else {
                        "2"
                    }
                    profileInfo.fansCount++
                } else {
                    profileInfo.followStatus = if (profileInfo.followStatus == "1") {
                        "3"
                    } else {
                        "0"
                    }
                    profileInfo.fansCount--
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun blockUser(): Observable<ActionResponse> {
        return ServiceLocator.getService(UserApi::class.java)
            .block(profileInfo.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The first "add_block" entry is turned into the cancel entry so the share menu
                // offers the opposite action; without one, only blocked changes.
                profileInfo.shareInfo.functionEntries
                    .find { it.type == "add_block" }?.let {
                        it.type = "cancel_add_block"
                        it.name = "解除拉黑"
                    }
                profileInfo.blocked = true
            }
    }

    fun unblockUser(): Observable<ActionResponse> {
        return ServiceLocator.getService(UserApi::class.java)
            .unblock(profileInfo.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Mirrors blockUser, turning the cancel entry back into "add_block".
                profileInfo.shareInfo.functionEntries
                    .find { it.type == "cancel_add_block" }?.let {
                        it.type = "add_block"
                        it.name = "拉黑"
                    }
                profileInfo.blocked = false
            }
    }
}
