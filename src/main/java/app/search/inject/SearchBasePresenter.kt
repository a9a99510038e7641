package app.search.inject

import android.os.Bundle
import app.core.controller.Controller
import app.core.controller.LifecycleComponent
import app.core.controller.Linker2
import app.lifecycle.ActivityLifecycleSource
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import app.base.HostActivity
import h.b.i
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

//搜索相关Controller基类
open class SearchBasePresenter<P : LifecycleComponent, C : Controller<P, C, L>, L : Linker2<C, L, *>> : Controller<P, C, L>() {
    @Inject
    lateinit var activity: HostActivity

    //用于传递事件的subject
    @Inject
    lateinit var actionObservable: PublishSubject<Any>

    var isVisible = false

    //添加到actionObservable中的事件，都会走到handleSearchActions中来处理
    open fun handleSearchActions(action: Any) {}
    open fun onLifecycleEvent(lifecycleEvent: ActivityLifecycleSource.ActivityLifecycleEvent) {}

    //在Controller中调用，将action添加到actionObservable中
    fun postAction(action: Any) {
        // Every presenter subscribed to this shared subject receives the action, including the one
        // posting it.
        actionObservable.onNext(action)
    }

    @i
    override fun onAttach(savedInstanceState: Bundle?) {
        // The base attach runs first; the subscription is tied to this controller's lifecycle
        // through the provider argument.
        super.onAttach(savedInstanceState)
        //订阅actionObservable，交给handleSearchActions处理
        actionObservable.subscribeObservableWithCrashAndProvider(this, { action: Any ->
            handleSearchActions(action)
        })
        // Set only after the subscription exists, so a visible presenter always has actions routed
        // to handleSearchActions.
        isVisible = true
    }
}
