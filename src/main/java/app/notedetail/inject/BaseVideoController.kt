/*
 * Generic base controller that links subclasses to two injected Rx streams: an action bus and the
 * current video card state. On attach it subscribes to both, sending each action to onAction and
 * each card update through dataChangeActions to onItemChanged. Subclasses override these hooks and
 * publish actions with dispatchAction. The lateinit fields must be injected before onAttach runs.
 */
package app.notedetail.inject

import android.os.Bundle
import androidx.annotation.CallSuper
import app.core.controller.Controller
import app.core.controller.Linker2
import app.core.controller.LifecycleComponent
import app.entities2.NoteItem
import app.lifecycle.ActivityLifecycleSource
import app.log2.AppLog
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import app.base.HostActivity
import notedetail.position.PositionHolder as VideoCardInfo
import notedetail.position.getPosition
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject

open class BaseVideoController<
        P : LifecycleComponent,
        C : Controller<P, C, L>,
        L : Linker2<C, L, *>> : Controller<P, C, L>(){

    @Inject
    lateinit var actionObservable: PublishSubject<Any>
    @Inject
    lateinit var videoCardInfoSubject: BehaviorSubject<VideoCardInfo>
    @Inject
    lateinit var activity:HostActivity

    private fun dataChangeActions(dataInfo:VideoCardInfo) {
        // the position is provided lazily and resolved on each change
        val (item, position, payloads) = dataInfo
        onItemChanged(item, position(), payloads)
    }

    /**
     * These getters read the subject's latest value without subscribing, so they return null until
     * a card has been emitted.
     */
    val videoItem get() = videoCardInfoSubject.value?.item

    val videoPosition get() = videoCardInfoSubject.value?.getPosition()
    fun getVideoCardInfo() = videoCardInfoSubject.value

    open fun onItemChanged(item: NoteItem, position: Int, payloads: Any?) {}

    open fun onLifecycleEvent(lifecycleEvent:ActivityLifecycleSource.ActivityLifecycleEvent) {}

    open fun onAction(action: Any){}

    fun dispatchAction(action: Any) {
        AppLog.debugApp("baseController","action_name:${action.javaClass.simpleName}")
        // This controller also subscribes to actionObservable, so an action it dispatches comes
        // back to its own onAction as well.
        actionObservable.onNext(action)
    }

    @CallSuper
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        actionObservable.subscribeObservableWithCrashAndProvider(this) {
            onAction(it)
        }

        // A BehaviorSubject replays its latest value to new subscribers, so onItemChanged runs at
        // once if a card was already set.
        videoCardInfoSubject.subscribeObservableWithCrashAndProvider(this) {
            dataChangeActions(it)
        }
    }
}
