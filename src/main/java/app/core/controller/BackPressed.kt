package app.core.controller

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * Registers a back press callback that pops the fragment back stack when it has entries and otherwise runs [block].
 * The callback is removed once the Controller detaches.
 * @param activity the Activity hosting the container view. Will be used to intercept back button press
 */
fun Controller<*, *, *>.obtainBackPressedCallback(activity: FragmentActivity,
                                                  enable: Boolean = true,
                                                  block: () -> Unit): OnBackPressedCallback {
  // Routes presses through a subject so block runs inside the controller's scope and stops after
  // detach.
  val emitter = PublishSubject.create<Unit>()
  val backHandler = object : OnBackPressedCallback(enable) {
    override fun handleOnBackPressed() = when {
      // A non-empty fragment back stack takes priority; block runs only when nothing is left to
      // pop.
      activity.supportFragmentManager.backStackEntryCount > 0 -> activity.supportFragmentManager.popBackStack()
      else -> emitter.onNext(Unit)
    }
  }

  emitter
      .`as`(AutoDispose.autoDisposable(this))
      .subscribe(Consumer<Unit> { block() })

  // Removes the callback on DETACH so the activity dispatcher stops holding it after detach.
  this.lifecycle()
      .filter(DetachFilter)
      .`as`(AutoDispose.autoDisposable(this))
      .subscribe(Consumer<Controller.ControllerLifecycleEvent> {
        backHandler.remove()
      })


  // Tied to the activity lifecycle too, so the dispatcher also drops it when the activity is
  // destroyed.
  activity.onBackPressedDispatcher.addCallback(activity, backHandler)

  return backHandler
}
