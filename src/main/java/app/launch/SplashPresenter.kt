/*
 * Runs the launch screen's routing: once privacy consent, account activation, interest selection
 * and category config have all cleared, it opens home, a deep link or the welcome screen and
 * finishes the activity. Many triggers all call routeToTarget: the step-finished event, a canceled
 * activity result, a NotifyEvent.CANCEL, a resume after a pause, privacy agreement, account
 * loading and category loading. routeToTarget re-checks every gate on each call. The shared flags
 * isOnPause, isActivate and activateErrorCount decide whether a call routes, retries or waits.
 */
package app.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.core.controller.Controller
import app.privacy.PrivacyDialogGate
import app.privacy.PrivacyHelper
import app.privacy.PrivacyPolicyBuilder
import app.privacy.PrivacyPolicyDialog
import app.push.config.ConfigLoader
import app.push.type.NotifyEvent
import app.push.type.NotifyType
import app.push.type.PushTypeChecker
import account.login.api.AccountManager
import app.storage3.KeyValueStore
import com.telnono.index.home.tabapi.CategoryConfig
import com.uber.autodispose.AutoDispose
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.application.RedTopApplication
import io.reactivex.subjects.Subject
import javax.inject.Inject
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrash
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

/**
 * When interest has not been selected, checkSelectInterest attaches the linker instead of routing.
 */
class SplashPresenter : Controller<SplashService, SplashPresenter, InterestPresenter>() {

    @Inject lateinit var activity: HostActivity
    /**
     * Any emission re-runs routing; it is the signal that a later step has finished.
     */
    @Inject lateinit var stepFinishedEvent: Subject<Any>
    /**
     * Handed to the privacy dialog; an emission on it is treated as the user's consent.
     */
    @Inject lateinit var privacyPolicySubject: Subject<Unit>

    /**
     * Set by onNewIntent; routeToTarget reads its data before the activity's original intent.
     */
    private var intent: Intent? = null
    private var privacyPolicyDialog: PrivacyPolicyDialog? = null
    /**
     * While true, routeToTarget and checkPrivacyPolicy return at once, so nothing is opened behind
     * a paused screen.
     */
    private var isOnPause = false
    /**
     * Counts failed account loads; reset to 0 on each resume that follows a pause.
     */
    private var activateErrorCount = 0
    private var hasSelectAge = KeyValueStore.getDefault().getBoolean("hasSelectAge", false)
    /**
     * Taken once at construction; set to true later once account info loads.
     */
    private var isActivate = AccountManager.hasAccountInfo()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Clears the exit transition so finishing the splash shows no animation.
        activity.addFinishInterceptor { v ->
            activity.overridePendingTransition(0, 0)
            false
        }
        makeStatusBarTransparent(activity)
        activity.initView()
        handleLauncherIntent()
        showPrivacyDialog()
        ConfigLoader.instance.load()
        stepFinishedEvent.subscribeObservableWithCrashAndProvider(this) {
            routeToTarget()
        }
        // A canceled result from a launched screen sends the user back through routing.
        activity.observeActivityResult().subscribeObservableWithCrashAndProvider(this) { event ->
            if (event.resultCode() == Activity.RESULT_CANCELED) {
                routeToTarget()
            }
        }
        EventBus.observeType(NotifyEvent::class.java).filter { it == NotifyEvent.CANCEL }.subscribeObservableWithCrashAndProvider(this) {
            routeToTarget()
        }
        activity.observeLifecycle().subscribeObservableWithCrashAndProvider(this) { v ->
            when (v) {
                Lifecycle.Event.ON_RESUME -> {
                    // The first resume has no pause before it, so it does nothing; only a return
                    // from the background reroutes and restores the three retries.
                    if (isOnPause) {
                        isOnPause = false
                        activateErrorCount = 0
                        routeToTarget()
                    }
                }
                Lifecycle.Event.ON_PAUSE -> {
                    isOnPause = true
                }
                else -> {
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
    }

    private fun handleLauncherIntent() {
        // The rest applies only when the splash opened on top of an existing task.
        if (activity.isTaskRoot) {
            return
        }
        activity.intent.let { intent ->
            if (intent == null) {
                return
            }
            val action = intent.action
            // A launcher tap that reaches a running task just finishes the splash, which reveals
            // the screens already open.
            if (intent.hasCategory("android.intent.category.LAUNCHER") &&
                "android.intent.action.MAIN" == action) {
                activity.finish()
                return
            }
            // With an account present, a deep link is opened directly and the splash is closed
            // without the usual checks.
            if (AccountManager.hasAccountInfo()) {
                val uri = activity.intent.data
                if (uri != null) {
                    uri.let {
                        Routers.build(uri).open(activity)
                        activity.finish()
                    }
                }
            }
        }
    }

    private fun checkSelectInterest(): Boolean {
        // Without an activated account, it starts activation and holds routing back by returning
        // false.
        if (!AccountManager.hasAccountInfo() || !isActivate) {
            checkPrivacyPolicy()
            return false
        }
        val finished = AccountManager.getAccountInfo()?.hasSelectInterest == true
        if (finished) {
            // The splash notification check runs only once
            if (!KeyValueStore.getDefault().getBoolean("has_checked_splash_notification", false)) {
                KeyValueStore.getDefault().putBoolean("has_checked_splash_notification", true)
                // The first pass returns the checker's result, so that check alone decides whether
                // routing goes on this time.
                return PushTypeChecker.checker.check(NotifyType.SPLASH)
            }
            return true
        }
        linker?.attachLinker()
        return false
    }

    private fun checkPrivacyPolicy() {
        if (isOnPause) {
            return
        }
        if (AccountManager.hasAccountInfo()) {
            isActivate = true
            routeToTarget()
        } else {
            // Forces a reload when the user is logged in; success marks activation and routes
            // again.
            AccountManager.loadAccountInfo(force = AccountManager.isLoggedIn).subscribeObservableWithProvider(this, {
                isActivate = true
                routeToTarget()
            }, {
                // Retry activation at most three times
                activateErrorCount++
                if (activateErrorCount <= 3) {
                    routeToTarget()
                }
            })
        }
    }

    private fun showPrivacyDialog() {
        // setUpCallback routes when no dialog is needed; otherwise a dialog that cannot be
        // cancelled blocks until privacyPolicySubject emits.
        PrivacyDialogGate.showPrivacyIfNeeded(
            activity,
            setUpCallback = { routeToTarget() },
            showPrivacyCallback = { type ->
                val host = object : PrivacyPolicyBuilder.ParentDependency {
                    override fun activity(): HostActivity = activity
                    override fun privacyPolicySubject(): Subject<Unit> = privacyPolicySubject
                }
                privacyPolicyDialog = PrivacyPolicyDialog(host, type).apply {
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    show()
                }
                privacyPolicySubject
                    .`as`(AutoDispose.autoDisposable(this))
                    .subscribeObservableWithCrash { onPrivacyAgreed() }
            }
        )
    }

    private fun onPrivacyAgreed() {
        privacyPolicyDialog?.dismiss()
        PrivacyHelper.setPrivacyAgreed(activity, true)
        (activity.application as? RedTopApplication)?.onPrivacyAgreed()
        // The network is set up now: the app config, skipped at attach, loads.
        ConfigLoader.instance.load()
        routeToTarget()
    }

    /**
     * ignoreCategory lets routing go on after a failed category load, so a load error does not
     * keep the user on the splash.
     */
    private fun routeToTarget(ignoreCategory: Boolean = false) {
        if (isOnPause) {
            return
        }
        // Without account info, this leads to activation, and a successful load calls back here.
        if (!AccountManager.hasAccountInfo()) {
            checkPrivacyPolicy()
        } else if (isActivate &&
            !activity.isFinishing &&
            !activity.isDestroyed &&
            checkSelectInterest()) {
            if (CategoryConfig.isCategoryLoaded() || ignoreCategory) {
                if (AccountManager.isLoggedIn) {
                    // Prefers the newest intent; if the router cannot open the link, home is
                    // opened instead.
                    val data = intent?.data ?: activity.intent.data
                    if (data == null) {
                        Routers.build("redtop://home").open(activity)
                    } else if (!Routers.build(data).open(activity)) {
                        Routers.build("redtop://home").open(activity)
                    }
                } else {
                    // Users who are not logged in go to the welcome route, whatever the deep link.
                    Routers.build("redtop://welcome").open(activity)
                }
                finishActivity()
            } else {
                // After loadCategoryConfig has run, routing continues from inside it.
                loadCategoryConfig()
            }
        }
    }

    private fun finishActivity() {
        // Guards against a second finish when several triggers route close together.
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    private fun loadCategoryConfig() {
        // Success routes again with the check in force; failure routes with ignoreCategory set to
        // true.
        CategoryConfig.updateCategory().subscribeObservableWithProvider(this, {
            routeToTarget()
        }, {
            routeToTarget(true)
        })
    }

    private fun makeStatusBarTransparent(activity: Activity) {
        val window = activity.window
        // Layout behind the status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // From Lollipop on, the bars are drawn transparent by the app; older versions fall back to
        // a translucent status bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
