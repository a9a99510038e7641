/*
 * Gates click handlers behind login. View click streams come from LoginCheckObservable, optionally
 * throttled, and withLoginCheck runs an action at once or after the welcome screen leads to a
 * login.
 */
package account.login.check

import account.login.api.AccountManager
import account.login.api.model.LoginStatus
import android.content.Context
import android.view.View
import com.google.common.base.Optional
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.android.xhscomm.router.Routers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import xy.utils.ext.filterAndGetObservable
import java.util.concurrent.TimeUnit

fun View.loginCheckClicks(): Observable<Unit> {
    return LoginCheckObservable(this)
}

/**
 * A null view is wrapped as an absent Optional. Each view's clicks pass only the first tap in
 * every duration-millisecond window, so with 200 a second tap at 150 ms is dropped.
 */
fun View?.throttleLoginCheckClicks(duration: Long = 200L): Observable<Unit> {
    return Observable.just(Optional.fromNullable(this)).filterAndGetObservable().flatMap {
        it.loginCheckClicks().throttleFirst(duration, TimeUnit.MILLISECONDS)
    }
}


fun Context.withLoginCheck(clickAction: () -> Unit) {
    if (AccountManager.isLoggedIn) {
        clickAction()
    } else {
        // Held in a var so the callbacks can dispose their own subscription, since the UNBOUND
        // scope never ends it.
        var sd: Disposable? = null

        // Run the action once the user has logged in; stop listening on success, cancel or error
        sd = AccountManager
            .getLoginStatusObservable()
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe(Consumer<LoginStatus> {
                if (AccountManager.isLoggedIn) {
                    clickAction()
                    sd?.dispose()
                    sd = null
                }

                if (it == LoginStatus.LOGIN_CANCEL) {
                    sd?.dispose()
                    sd = null
                }
            }) { t: Throwable ->
                sd?.dispose()
                sd = null
            }
        Routers.build("redtop://welcome").open(this)
    }

}
