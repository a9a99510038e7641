/*
 * Gives SwipeRefreshLayout a refreshes() call that returns a new RefreshObservable emitting Unit
 * on each refresh.
 */
package app.ui.refresh.rx

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.annotation.CheckResult
import io.reactivex.Observable

/**
 * 刷新事件 [Observable]，观察 [SwipeRefreshLayout.OnRefreshListener.onRefresh] 事件。
 */
@CheckResult
fun SwipeRefreshLayout.refreshes(): Observable<Unit> {
    return RefreshObservable(this)
}
