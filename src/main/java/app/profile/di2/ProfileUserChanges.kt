package app.profile.di2

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.UserInfo
import app.feedback.tag.FollowEvent
import app.feedback.tag.FollowEventSource
import app.log2.AppLog
import app.user.profile.model.UserProfileRepository
import com.lorvodex.android.xhscomm.router.Routers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithProvider

/**
 * Runs a change of the profile's user on the server (follow, unfollow, block, unblock), then shows
 * the repository's profile; a follow change ([isFollow] not null) is told to the page and posted.
 */
fun Controller<*, *, *>.changeProfileUser(
    call: Observable<*>,
    isFollow: Boolean?,
    userRepo: UserProfileRepository,
    userProfileUpdateSubject: BehaviorSubject<UserInfo>,
    followEvents: PublishSubject<Boolean>
) {
    call.subscribeObservableWithProvider(this, next = {
        userProfileUpdateSubject.onNext(userRepo.getProfileInfo())
        if (isFollow != null) {
            followEvents.onNext(isFollow)
            EventBus.post(FollowEvent(isFollow, FollowEventSource.USER_LIST, userRepo.getProfileInfo().id))
        }
    }, error = { AppLog.errorAppThrowable(javaClass.simpleName, it) })
}

/** Opens the chat with the user. */
fun HostActivity.openChat(user: UserInfo) {
    Routers.build("redtop://chat").with(Bundle().apply {
        putString("userId", user.id)
        putString("userName", user.nickname)
    }).open(this)
}
