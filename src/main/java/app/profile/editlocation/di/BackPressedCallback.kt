package app.profile.editlocation.di

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import app.core.controller.Controller
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * Registers a callback on the activity's [androidx.activity.OnBackPressedDispatcher].
 *
 * A back press pops the activity's fragment back stack while it has entries; otherwise
 * [block] is invoked. The callback is removed once the Controller is detached.
 */
fun Controller<*, *, *>.obtainBackPressedCallback(
    activity:FragmentActivity,
    enable: Boolean = true,
    block: () -> Unit
): OnBackPressedCallback {
    // Back presses go through this subject so block runs inside the Controller's subscription and
    // stops once that subscription ends.
    val subject = PublishSubject.create<Unit>()
    val callback = object : OnBackPressedCallback(enable) {
        override fun handleOnBackPressed() {
            // Fragments on the back stack take the back press before the block does.
            if (activity.supportFragmentManager.backStackEntryCount>0) {
               activity.supportFragmentManager.popBackStack()
            } else {
                subject.onNext(Unit)
            }
        }
    }

    // Removing the callback on detach keeps it from holding the activity or firing for a
    // Controller that is gone.
    lifecycle().filter(DetachPredicate)
        .subscribeObservableWithCrashAndProvider(this) { callback.remove() }

    subject.subscribeObservableWithCrashAndProvider(this) { block.invoke() }
    // Registered with the activity as owner, so the dispatcher also drops it when the activity is
    // destroyed.
    activity.onBackPressedDispatcher.addCallback(activity, callback)
    return callback
}
