/*
 * Base controller for note detail screens that turns two injected streams into overridable hooks:
 * host activity lifecycle events reach onLifecycleEvent, and any object passed to postAction
 * reaches onNoteDetailAction. Both subscriptions start in onAttach, so subclasses overriding it
 * must call super, and both injected fields must be set before attach.
 */
package app.notedetail.base.di

import android.os.Bundle
import androidx.annotation.CallSuper
import app.base.HostActivity
import app.core.controller.Controller
import app.core.controller.LifecycleComponent
import app.core.controller.Linker2
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import io.reactivex.subjects.Subject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

open class NoteDetailBaseController<P : LifecycleComponent, C : Controller<P, C, L>, L : Linker2<C, L, *>> : Controller<P, C, L>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var actionObservable: Subject<Any>

    /**
     * onNext delivers the action to every current observer of the injected subject, including this
     * controller once it is attached.
     */
    fun postAction(action: Any) {
        actionObservable.onNext(action)
    }

    @CallSuper
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // 观察 Activity生命周期
        activity.lifecycleEvents().subscribeObservableWithCrashAndProvider(this, ::onLifecycleEvent)
        actionObservable.subscribeObservableWithCrashAndProvider(this, ::onNoteDetailAction)
    }

    open fun onNoteDetailAction(action: Any) {

    }

    open fun onLifecycleEvent(lifecycleEvent: LifecycleEvent) {

    }

}
