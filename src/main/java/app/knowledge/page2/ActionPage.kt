/*
 * Lets pages publish and receive arbitrary action objects through an injected shared Subject, and
 * keeps a visibility flag. onAttach subscribes handleSearchActions to that subject, so anything
 * later sent through postAction, from this page or any other holder of the subject, reaches the
 * override.
 */
package app.knowledge.page2

import android.os.Bundle
import androidx.annotation.CallSuper
import app.base.HostActivity
import app.core.controller.Controller
import app.core.controller.LifecycleComponent
import app.core.controller.Linker2
import app.lifecycle.ActivityLifecycleSource.ActivityLifecycleEvent
import io.reactivex.subjects.Subject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

open class ActionPage<P: LifecycleComponent
        , C: Controller<P, C, L>
        , L: Linker2<C, L, *>> : Controller<P, C, L>() {
    @Inject lateinit var activity: HostActivity
    @Inject lateinit var actionObservable: Subject<Any>
    private var visible = false

    open fun handleSearchActions(action: Any) {}

    open fun onLifecycleEvent(lifecycleEvent: ActivityLifecycleEvent) {}

    fun postAction(action: Any) {
        actionObservable.onNext(action)
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    // Overrides must call super, or no subscription is made and handleSearchActions never runs;
    // visible becomes true only here or through setVisible.
    @CallSuper
    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        actionObservable.subscribeObservableWithCrashAndProvider(this) {
            handleSearchActions(it)
        }
        visible = true
    }
}
