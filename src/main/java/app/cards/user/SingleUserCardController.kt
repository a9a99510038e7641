/*
 * Drives one user card. It keeps the user and list position from the injected update stream and
 * hands the user to the presenter. It also turns the presenter's note, user and follow click
 * streams into events on the shared subjects. Until the first full update, clicks carry a default
 * User2 and position -1.
 */
package app.cards.user

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.NoteItem
import app.entities2.User2
import app.log2.AppLog
import io.reactivex.Observable
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

class SingleUserCardController : Controller<CardPresenter, SingleUserCardController, SingleUserCardRouter>() {

    /**
     * Each item carries a position supplier, the user and an optional payload; the supplier is
     * called only on full rebinds.
     */
    @Inject lateinit var updateObservable: Observable<Triple<() -> Int, User2, Any?>>
    @Inject lateinit var activity: HostActivity
    @Inject lateinit var followRecommendUserSubject: io.reactivex.subjects.PublishSubject<Pair<Int, String>>
    @Inject lateinit var openRecommendUserProfileSubject: io.reactivex.subjects.PublishSubject<String>
    @Inject lateinit var goToRecommendVideoPageSubject: io.reactivex.subjects.PublishSubject<Pair<Int, NoteItem>>

    private var userInfo = User2()
    private var position = -1

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        observeUpdates()
        bindActions()
    }

    private fun observeUpdates() {
        subscribeObservableWithProvider(
            updateObservable, this,
            onNext = { (posProvider, newUserInfo, payload) ->
                // A null payload means a full rebind; otherwise only a partial update
                when (payload) {
                    // Only a null payload or the exact string follow has an effect; other payloads
                    // are ignored, and a follow update leaves userInfo and position unchanged.
                    null -> {
                        position = posProvider()
                        userInfo = newUserInfo
                        presenter.bindUserInfo(userInfo)
                    }
                    "follow" -> presenter.updateFollowState(true)
                }
            },
            onError = ErrorLogger
        )
    }

    private fun bindActions() {
        subscribeObservableWithCrashAndProvider(presenter.noteClicks(), this, {
            goToRecommendVideoPageSubject.onNext(Pair(it.first, it.second))
        })

        subscribeObservableWithCrashAndProvider(presenter.userClicks(), this, {
            openRecommendUserProfileSubject.onNext(userInfo.id)
        })

        subscribeObservableWithCrashAndProvider(presenter.followClicks(), this, {
            followRecommendUserSubject.onNext(Pair(position, userInfo.id))
        })
    }

    /**
     * Errors from the update stream are only logged, under this class's tag.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            AppLog.errorAppThrowable("SingleUserCardController", e)
        }
    }
}
