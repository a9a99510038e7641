/*
 * Keeps one shared BehaviorSubject of LoginState, written both by the carrier callbacks and by
 * outside callers through post. observe only checks availability while no state is held yet. After
 * that it returns the read-only view, which replays the latest state to each new subscriber.
 */
package app.login.state

import auth.session.Carrier
import auth.session.OneAuthManager
import auth.session.PrePhoneErrorType
import auth.session.PrePhoneInfo
import auth.session.PrePhoneListener
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The latest one-click login state. The first observer starts the carrier's number prefetch, whose
 * answer is then kept for every later observer.
 */
object LoginStateBus {

    private val states = BehaviorSubject.create<LoginState>()

    fun observe(): Observable<LoginState> {
        val context = XYUtilsCenter.getApp()
        if (!states.hasValue() && !OneAuthManager.getInstance().isAvailable(context)) {
            // This is posted synchronously, so the observable returned below replays it to this
            // caller at once.
            post(LoginState.UnavailableState("no carrier one-click login on this device"))
        } else if (!states.hasValue()) {
            OneAuthManager.getInstance().preGetPhone(context, object : PrePhoneListener {
                override fun onPrePhoneStarted(platform: Carrier) {}

                override fun onPrePhoneFailed(platform: Carrier, type: PrePhoneErrorType, reason: String) {
                    post(LoginState.UnavailableState(reason))
                }

                override fun onPrePhoneSuccess(prePhoneInfo: PrePhoneInfo) {
                    post(LoginState.OneAuthState(prePhoneInfo.phone, prePhoneInfo.carrier))
                }
            })
        }
        // hide stops callers from casting back to the subject and emitting on it, so every write
        // goes through post.
        return states.hide()
    }

    /**
     * Any post replaces the held state. For example, posting CancelledState makes it what later
     * observers receive.
     */
    fun post(state: LoginState) {
        states.onNext(state)
    }
}
