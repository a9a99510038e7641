/*
 * Makes each Controller an AutoDispose scope that moves forward only through explicit attach and
 * detach calls. attach emits ATTACH, runs onAttach (which tells the injected presenter to load),
 * then emits ATTACHED. detach runs onDetach (which tells the presenter to unload), then emits
 * DETACH. The BehaviorSubject holds the latest event so peekLifecycle can report it, and
 * LifecycleEndMapper names DETACH as the end of either attached state. The default onAttach and
 * onDetach read the lateinit presenter, so it must be injected before either call.
 */
package app.core.controller

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

abstract class Controller<P, C, L> : LifecycleScopeProvider<Controller.ControllerLifecycleEvent>
    where P : LifecycleComponent,
          C : Controller<P, C, L>,
          L : Linker2<C, L, *> {

  protected open fun onAttach(savedInstanceState: Bundle?) {
    Logger.log("$this onAttach")
    presenter.dispatchLoad()
  }

  protected open fun onDetach() {
    Logger.log("$this onDetach")
    presenter.dispatchUnload()
  }

  open fun onSaveState(outState: Bundle) = Unit

  open fun handleKeyEvent(keyCode: Int, event: KeyEvent?) = false
  open fun onNewIntent(intent: Intent) = Unit

  private val lifecycleSubject = BehaviorSubject.create<ControllerLifecycleEvent>()
  private val lifecycleFunction: CorrespondingEventsFunction<ControllerLifecycleEvent> = LifecycleEndMapper
  override fun peekLifecycle(): ControllerLifecycleEvent? = lifecycleSubject.value
  override fun lifecycle(): Observable<ControllerLifecycleEvent> = lifecycleSubject.hide()
  override fun correspondingEvents() = lifecycleFunction

  enum class ControllerLifecycleEvent {
    ATTACH, ATTACHED, DETACH
  }

  /**
   * Attaches the Controller: emits ATTACH, runs [onAttach], then emits ATTACHED
   */
  fun attach(savedInstanceState: Bundle?) {
    Logger.log("$this attach")
    lifecycleSubject.onNext(ControllerLifecycleEvent.ATTACH)
    onAttach(savedInstanceState)
    lifecycleSubject.onNext(ControllerLifecycleEvent.ATTACHED)
  }

  /**
   * Detaches the Controller: runs [onDetach], then emits DETACH
   */
  fun detach() {
    Logger.log("$this detach")
    onDetach()
    // DETACH is emitted only after onDetach returns, so subscriptions bound to this scope stay
    // live while onDetach runs.
    lifecycleSubject.onNext(ControllerLifecycleEvent.DETACH)
  }

  @Inject
  lateinit var presenter: P

  var linker: L? = null

  object LifecycleEndMapper : CorrespondingEventsFunction<ControllerLifecycleEvent> {
    override fun apply(t: ControllerLifecycleEvent) = when (t) {
      // DETACH has no later end, so binding to this scope once it has detached throws
      // LifecycleEndedException.
      ControllerLifecycleEvent.ATTACH, ControllerLifecycleEvent.ATTACHED -> ControllerLifecycleEvent.DETACH
      else -> throw LifecycleEndedException()
    }
  }

}
