/*
 * Passes host-activity lifecycle events and login actions on to overridable hooks in a generic
 * controller base. The dependencies are injected into lateinit fields, so injection must happen
 * before onAttach. onAttach then subscribes to both streams. sendLoginAction feeds the shared
 * subject that the second subscription reads.
 */
package app.login

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.core.controller.Controller
import app.core.controller.LifecycleComponent
import app.core.controller.Linker2
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject

open class LoginBaseActivity<
    P : LifecycleComponent,
    C : Controller<P, C, L>,
    L : Linker2<C, L, *>,
    > : Controller<P, C, L>() {

    @Inject
    lateinit var repo: LoginRepository

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var loginActionSubject: PublishSubject<LoginAction>

    @CallSuper
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        activity.lifecycleEvents()
            .subscribeObservableWithCrashAndProvider(this) {
                handleLifecycle(it)
            }

        loginActionSubject.subscribeObservableWithCrashAndProvider(this) {
            handleLoginAction(it)
        }
    }

    /**
     * PublishSubject does not replay, so actions sent before onAttach subscribes never reach
     * handleLoginAction.
     */
    fun sendLoginAction(action: LoginAction) {
        loginActionSubject.onNext(action)
    }

    open fun handleLifecycle(lifecycleEvent: Lifecycle.Event) {
    }

    open fun handleLoginAction(action: LoginAction) {
    }


}
