/*
 * Turns the profile page's app bar offsets into HeaderState values through the presenter. It
 * publishes them on the toolbar mode subject, which the toolbar controller reads.
 */
package app.profile.userinfo.di

import android.os.Bundle
import app.core.controller.Controller
import app.entities2.UserInfo
import app.profile.header.di.HeaderState
import app.user.profile.model.UserProfileRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The profile's header: tells the toolbar its mode as the page's app bar scrolls, once per change.
 */
class UserInfoController : Controller<UserInfoPresenter, UserInfoController, UserInfoRouter>() {

    @Inject
    lateinit var userProfileUpdateSubject: BehaviorSubject<UserInfo>

    @Inject
    lateinit var toolBarModeEventSubject: PublishSubject<HeaderState>

    @Inject
    lateinit var appBarOffsetChangeObservable: Observable<Int>

    @Inject
    lateinit var repo: UserProfileRepository

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // HeaderState is a data class, so distinctUntilChanged compares fraction and collapsed by
        // value. Once fully scrolled, further offsets repeat the same state and are dropped.
        appBarOffsetChangeObservable.map { presenter.headerState(it) }
            .distinctUntilChanged()
            .subscribeObservableWithCrashAndProvider(this) { toolBarModeEventSubject.onNext(it) }
    }
}
