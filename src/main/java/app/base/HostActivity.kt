/*
 * Bases activities on an Rx lifecycle stream that AutoDispose uses for scoping, and hosts one
 * component view that the subclass builds. onCreate emits ON_CREATE, builds the component into the
 * content frame and attaches it with any saved state. Later callbacks forward key presses, new
 * intents and state saves to it, and onDestroy detaches it. finish first asks the interceptors,
 * then may emit the remaining events at once and set a flag so the later callbacks don't emit them
 * twice. Activity results and focus changes are passed on to subscribers, and one loading dialog
 * is created on demand.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.Lifecycle.Event.*
import android.content.Context
import android.view.WindowManager
import app.common.dialog.LoadingDialog
import app.core.controller.ComponentView
import app.core.controller.Linker2
import app.core.controller.bean.OnActivityResultBean
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class HostActivity : AppCompatActivity(), LifecycleScopeProvider<LifecycleEvent> {

    /**
     * Stays null when createComponentView returns null, and then every forwarding call below does
     * nothing.
     */
    private var linker: Linker2<*, *, *>? = null

    /**
     * Set only after super.finish runs, so a finish blocked by an interceptor leaves the normal
     * callbacks emitting.
     */
    private var finishIsCalled: Boolean = false

    /**
     * The latest event is what peekLifecycle reads and what new subscribers receive first; it is
     * null before onCreate.
     */
    private val lifecycleSubject: BehaviorSubject<LifecycleEvent> = BehaviorSubject.create()

    /**
     * Holds one subject per observeActivityResult call, created on first use without locking.
     */
    private val onActivityResultPublishSubjectSet: HashSet<PublishSubject<OnActivityResultBean>> by lazy(LazyThreadSafetyMode.NONE) {
        HashSet<PublishSubject<OnActivityResultBean>>()
    }

    /**
     * Replays the last focus state to each new subscriber.
     */
    private val windowFocusChangedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val finishInterceptors = mutableListOf<(Context) -> Boolean>()

    private var loadingDialog: LoadingDialog? = null

    abstract fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>?

    override fun peekLifecycle(): LifecycleEvent? = lifecycleSubject.value

    /**
     * hide() keeps callers from casting back to the subject and pushing events.
     */
    override fun lifecycle(): Observable<LifecycleEvent> = lifecycleSubject.hide()

    override fun finish() {
        // An interceptor that returns true keeps the activity open; the others only run before it.
        if (finishInterceptors.any { it(this) }) {
            return
        }
        super.finish()
        finishIsCalled = true

        // Emit the remaining events right away so bound subscriptions end with the finish call
        when (peekLifecycle()) {
            // While resumed, finish emits ON_PAUSE, ON_STOP and ON_DESTROY, so a subscription
            // bound at ON_RESUME ends at ON_PAUSE.
            ON_CREATE, ON_START, ON_RESUME -> {
                lifecycleSubject.onNext(ON_PAUSE)
                lifecycleSubject.onNext(ON_STOP)
                lifecycleSubject.onNext(ON_DESTROY)
            }
            ON_PAUSE -> {
                lifecycleSubject.onNext(ON_STOP)
                lifecycleSubject.onNext(ON_DESTROY)
            }
            ON_STOP -> lifecycleSubject.onNext(ON_DESTROY)
            else -> Unit
        }
    }

    /**
     * AutoDispose maps peekLifecycle through correspondingEvents and completes the scope when the
     * mapped event is emitted.
     */
    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (onActivityResultPublishSubjectSet.isNotEmpty()) {
            // Iterates over a copy because a subscriber that disposes inside onNext removes its
            // subject from the set.
            onActivityResultPublishSubjectSet.toList().forEach {
                it.onNext(OnActivityResultBean(requestCode, resultCode, data))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = findViewById<View>(android.R.id.content) as ViewGroup
        // Emitted before attach, so scopes resolved while the component attaches end at
        // ON_DESTROY.
        lifecycleSubject.onNext(ON_CREATE)

        linker = createComponentView(root)?.also { linker ->
            linker.attach(savedInstanceState)
            root.addView(linker.view)
        }
    }

    /**
     * Returning false means no options menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        if (!finishIsCalled) {
            lifecycleSubject.onNext(ON_DESTROY)
        }
        // Runs after ON_DESTROY is emitted, so bound subscriptions have ended first.
        linker?.detach()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        linker?.dispatchKeyEvent(keyCode, event) ?: false || super.onKeyDown(keyCode, event)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        linker?.dispatchNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        if (!finishIsCalled) {
            lifecycleSubject.onNext(ON_PAUSE)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ON_RESUME)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        linker?.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ON_START)
    }

    override fun onStop() {
        super.onStop()
        if (!finishIsCalled) {
            lifecycleSubject.onNext(ON_STOP)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        windowFocusChangedSubject.onNext(hasFocus)
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<LifecycleEvent> =
        LifecycleEventMapper

    fun observeActivityResult(): Observable<OnActivityResultBean> {
        // Each caller gets its own subject, which only sees results arriving after this call.
        val publishSubject = PublishSubject.create<OnActivityResultBean>()
        onActivityResultPublishSubjectSet.add(publishSubject)
        return publishSubject.doOnDispose {
            onActivityResultPublishSubjectSet.remove(publishSubject)
        }.hide()
    }

    fun windowFocusChanges(): Observable<Boolean> =
        windowFocusChangedSubject.hide()

    fun activityResults(): Observable<OnActivityResultBean> = observeActivityResult()

    fun lifecycleEvents(): Observable<LifecycleEvent> = lifecycle()

    fun observeLifecycle(): Observable<LifecycleEvent> = lifecycle()

    /**
     * Runs [interceptor] before each finish, in the order added, until one returns true.
     */
    fun addFinishInterceptor(interceptor: (Context) -> Boolean) {
        finishInterceptors.add(interceptor)
    }

    /**
     * Appends, keeping any interceptors already added.
     */
    fun registerContextCheck(check: (Context) -> Boolean) = addFinishInterceptor(check)

    fun setBeforeFinishInterceptor(interceptor: (Context) -> Boolean) {
        // Drops every earlier interceptor, so only this one can block finish.
        finishInterceptors.clear()
        finishInterceptors.add(interceptor)
    }

    /**
     * Lets the window draw the system bar backgrounds, so the colours callers set on them show.
     */
    fun initWindow() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    fun initView() = initWindow()

    fun setupView() = initWindow()

    fun showProgressDialog() {
        // Skips showing the dialog once the activity is finishing.
        if (isFinishing) return
        // Created on the first call and reused after that.
        val dialog = loadingDialog ?: LoadingDialog.create(this).also { loadingDialog = it }
        dialog.showSafely()
    }

    fun hideProgressDialog() {
        // Dismisses only a dialog that is showing, and does nothing if none was created.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showLoading() = showProgressDialog()

    fun hideLoading() = hideProgressDialog()

    // Maps each lifecycle event to the event that ends a subscription started in it
    private object LifecycleEventMapper : CorrespondingEventsFunction<LifecycleEvent> {
        override fun apply(event: LifecycleEvent): LifecycleEvent =
            when (event) {
                ON_CREATE -> ON_DESTROY
                ON_START -> ON_STOP
                ON_RESUME -> ON_PAUSE
                // A subscription started after pause ends at stop.
                ON_PAUSE -> ON_STOP
                ON_STOP -> ON_DESTROY
                else -> throw Throwable("Cannot bind outside lifecycle.")
            }
    }
}
