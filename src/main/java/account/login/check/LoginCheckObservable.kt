package account.login.check

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * The clicks of a view that count only for a signed-in user: a click signed out opens the welcome
 * page first, and counts once the user has signed in (withLoginCheck).
 */
internal class LoginCheckObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    private class Listener(private val view: View, private val observer: Observer<in Unit>) :
        MainThreadDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            if (!isDisposed) {
                view.context.withLoginCheck {
                    if (!isDisposed) {
                        observer.onNext(Unit)
                    }
                }
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
