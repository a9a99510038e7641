/*
 * Turns SwipeRefreshLayout pull-to-refresh gestures into an RxJava stream that emits Unit for each
 * refresh. Subscribing must happen on the main thread; otherwise the observer gets an already
 * disposed handle and an IllegalStateException. Each subscription installs a RefreshDisposable as
 * the layout's refresh listener, and disposing it removes that listener.
 */
package app.ui.refresh.rx

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

class RefreshObservable(
    private val refreshLayout: SwipeRefreshLayout
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) {
            return
        }
        val proxy = RefreshDisposable(refreshLayout, observer)
        // onSubscribe is called before the listener is set, so the observer holds the disposable
        // before any onNext can arrive.
        observer.onSubscribe(proxy)
        refreshLayout.setOnRefreshListener(proxy)
    }

    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.disposed())
            observer.onError(IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().name
            ))
            return false
        }
        return true
    }

    class RefreshDisposable(
        private val refreshLayout: SwipeRefreshLayout,
        private val downstream: Observer<in Unit>
    ) : MainThreadDisposable(), SwipeRefreshLayout.OnRefreshListener {

        override fun onRefresh() {
            // Refreshes that arrive after disposal are dropped.
            if (!isDisposed) {
                downstream.onNext(Unit)
            }
        }

        override fun onDispose() {
            refreshLayout.setOnRefreshListener(null)
        }
    }
}
