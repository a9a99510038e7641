/*
 * Drives a login activity's page flow: a stack of LoginPageType entries records which page is
 * showing, and pushPage, popPage and goBack keep that stack, the linker's page view and the
 * per-page timing in step. Pages arrive from the repository's login-type stream and from
 * LoginEvent actions, which can also start a phone-code, one-tap carrier, WeChat or QQ login. Each
 * login path shows a progress dialog and hides it when the attempt finishes; on success it opens
 * the index activity and finishes this one. A third-party login whose account has no bound phone
 * goes to a bind-phone page instead. Time spent on the phone-input and SMS-code pages is reported
 * to LoginTracker on page changes and on pause.
 */
package app.login

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import app.keyboard.KeyboardUtils
import app.keyboard.peekOrNull
import app.login.track.LoginTracker
import app.share.account.ShareAccount
import app.share.ShareDispatcher
import app.share.ShareListener
import app.share.SharePlatform
import app.time.ActivityNavigator
import account.login.api.AccountManager
import account.login.api.GwAuthType
import auth.session.Carrier
import auth.session.LoginErrorCode
import auth.session.LoginInfo
import auth.session.LoginListener
import auth.session.OneAuthManager
import com.lorvodex.login.R
import com.lorvodex.skynet.utils.ServerError
import ui.toast.ToastUtils
import xy.utils.device.InputUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import java.util.Stack

class LoginPage : LoginBaseActivity<LoginApi, LoginPage, DebugInfo>() {

    /**
     * Start time in epoch milliseconds of the timed page on top of the stack; 0 means no timing
     * has started yet, so recordPageDuration reports nothing.
     */
    private var pageStartTime = 0L

    /**
     * The top entry is the visible page; when one entry is left, back finishes the activity.
     */
    private val pageStack = Stack<LoginPageType>()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        activity.setupView()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.navigationBarColor = activity.resources.getColor(android.R.color.black)
        }

        // Each login type from the repository becomes a pushed page; an error only hides the
        // dialog, so the stack stays unchanged.
        repo.observeLoginType().subscribeObservableWithProvider(this, {
            activity.hideProgressDialog()
            pushPage(it)
        }, {
            activity.hideProgressDialog()
        })

        activity.registerContextCheck(ContextCheck)

        // Pausing closes the current page's timing interval and resuming opens a new one for
        // whatever page is on top, so time in the background is not counted.
        activity.lifecycleEvents().subscribeObservableWithCrashAndProvider(this) {
            when(it) {
                Lifecycle.Event.ON_RESUME -> {
                    startPageTiming(pageStack.peekOrNull())
                }
                Lifecycle.Event.ON_PAUSE -> {
                    recordPageDuration()
                }
                else -> { /* do nothing */ }
            }
        }
    }

    /**
     * Back is always consumed here, so the base class never sees it and the activity only closes
     * through goBack.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = true
            goBack()
        } else handled = super.handleKeyEvent(keyCode, event)

        return handled
    }

    override fun handleLoginAction(action: LoginEvent) {
        when (action) {
            is LoginEvent.PageRoute -> pushPage(action.pageType)
            is LoginEvent.FinishRoute -> goBack()
            is LoginEvent.PhoneRoute -> handleLoginType(action.loginType)
            is LoginEvent.VerifyRoute -> handleLoginMethod(action.type)
        }
    }

    /**
     * The progress dialog is shown before dispatch; each login path is responsible for hiding it.
     */
    private fun handleLoginType(loginType: LoginType) {
        activity.showProgressDialog()
        when (loginType) {
            LoginType.PHONE -> loginWithCode()
            LoginType.ONE_AUTH -> loginWithOneAuth()
            LoginType.WECHAT -> loginWithPlatform(SharePlatform.WEIXIN)
            LoginType.QQ -> loginWithPlatform(SharePlatform.QQ)
            else -> { /* do nothing */ }
        }
    }

    private fun loginWithCode() {
        // The tracker flag is cleared before the request and set only after a successful phone
        // login.
        LoginTracker.setIsLoginRuning(false)

        InputUtils.hideInput(activity)

        repo.loginWithPhone().subscribeObservableWithProvider(this, {
            LoginTracker.setIsLoginRuning(true)
            activity.hideProgressDialog()
            ActivityNavigator.openIndexActivity(activity, true)
            activity.finish()
        }, {
            activity.hideProgressDialog()
            // On failure the keyboard is toggled back so the user can correct the input.
            KeyboardUtils.toggleKeyboard(activity)
        })
    }

    private fun loginWithOneAuth() {
        OneAuthManager.getInstance().authorize(activity, object : LoginListener {
            override fun onOperatorResolved(platform: Carrier) {}

            override fun onLoginFailed(platform: Carrier, type: LoginErrorCode, reason: String) {
                activity.hideProgressDialog()
                ToastUtils.showNormalCenterRes(R.string.login_one_auth_fail)
            }

            override fun onLoginSuccess(loginInfo: LoginInfo) {
                // The when has no else branch, so the compiler requires it to cover every Carrier
                // value; both CMCC variants map to the same gateway type.
                val authType = when (loginInfo.carrier) {
                    Carrier.CUCC -> GwAuthType.CUCC
                    Carrier.CTCC -> GwAuthType.CTCC
                    Carrier.CMCC -> GwAuthType.CMCC
                    Carrier.CMCC_LEGACY -> GwAuthType.CMCC
                }

                repo.loginWithGatewayAuth(authType, loginInfo.token, loginInfo.gwAuth)
                        .subscribeObservableWithProvider(this@LoginPage, {
                    activity.hideProgressDialog()
                    InputUtils.hideInput(activity)
                    ActivityNavigator.openIndexActivity(activity, true)
                    activity.finish()
                }, {
                    activity.hideProgressDialog()
                })
            }
        })
    }

    private fun loginWithPlatform(platform: SharePlatform) {
        ShareDispatcher.getInstance().authorize(activity, platform, xyAuthListener)
    }

    /**
     * Held in a property so the same listener instance is passed to every platform authorization.
     */
    private val xyAuthListener = object : ShareListener {
        override fun onAuthStart(platform: SharePlatform) {}

        override fun onAuthCancel(platform: SharePlatform) {
            activity.hideProgressDialog()
            ToastUtils.showNormalCenterRes(R.string.login_auth_cancel)
        }

        override fun onAuthUninstall(platform: SharePlatform) {
            super.onAuthUninstall(platform)
            activity.hideProgressDialog()
            ToastUtils.showNormalCenterRes(R.string.login_uninstall)
        }

        override fun onAuthSuccess(platform: SharePlatform, account: ShareAccount) {
            val (shortName, shareAppId) = platformCredentials(platform)
            // The union id goes in the third argument for WeChat and in the fourth for QQ, with an
            // empty string in the other slot; for QQ the call is ("qq", "QQ_APP_ID", "", unionId,
            // openId).
            repo.loginWithThirdParty(shortName,
                shareAppId,
                if (platform == SharePlatform.WEIXIN) account.unionId else "",
                if (platform == SharePlatform.WEIXIN) "" else account.unionId,
                account.openId)
                .subscribeObservableWithProvider(this@LoginPage, {
                    activity.hideProgressDialog()
                    InputUtils.hideInput(activity)

                    // Missing account info counts as not bound, which sends the user to a
                    // bind-phone page.
                    val isBindPhone = AccountManager.getAccountInfo()?.isBindPhone ?: false
                    when {
                        isBindPhone -> {
                            ActivityNavigator.openIndexActivity(activity, true)
                            activity.finish()
                        }
                        // With one-tap info available, the one-tap bind page is used, and it
                        // clears the stack as a root page.
                        repo.oneAuthInfo != null -> pushPage(LoginPageType.BIND_PHONE_ONE_AUTH)
                        else -> pushPage(LoginPageType.BIND_PHONE)
                    }
                }, {
                    activity.hideProgressDialog()
                })
        }

        override fun onAuthFailure(platform: SharePlatform, errCode: String?, errMsg: String?) {
            activity.hideProgressDialog()
            ToastUtils.showNormalCenterRes(R.string.login_auth_fail)
        }
    }

    private fun pushPage(pageType: LoginPageType) {
        // The duration is recorded before the push, so it is charged to the page being left, which
        // is still on top.
        recordPageDuration()
        startPageTiming(pageType)

        when(pageType) {
            LoginPageType.BIND_PHONE_ONE_AUTH -> {
                // BIND_PHONE_ONE_AUTH and WECHAT_LOGIN are root pages. Clearing the stack leaves them as the only
                // entry, so back from them finishes the activity instead of popping.
                pageStack.clear()
                pageStack.push(pageType)
            }

            LoginPageType.WECHAT_LOGIN -> {
                pageStack.clear()
                pageStack.push(pageType)
            }

            LoginPageType.BIND_PHONE -> pageStack.push(pageType)

            LoginPageType.PHONE_INPUT -> pageStack.push(pageType)

            LoginPageType.SMS_CODE -> pageStack.push(pageType)

            LoginPageType.BIND_PHONE_SMS_CODE -> pageStack.push(pageType)

            // Only this page sends a tracking event when it is pushed.
            LoginPageType.ONE_AUTH -> {
                LoginTracker.trackOneAuth()
                pageStack.push(pageType)
            }
        }

        // The back button shows when a bind-phone page is the only page or when there is a page to go back to
        linker?.showPage(pageType, (pageStack.size == 1 && (
                pageStack.peek() == LoginPageType.BIND_PHONE
                        || pageStack.peek() == LoginPageType.BIND_PHONE_ONE_AUTH
                ))
                || pageStack.size > 1)
    }

    /**
     * Any type other than "one_auth" falls through to SMS-code binding.
     */
    private fun handleLoginMethod(type: String) {
        if (type == "one_auth") bindPhoneWithOneAuth()
        else bindPhoneWithSmsCode()
    }

    private fun bindPhoneWithOneAuth() {
        OneAuthManager.getInstance().authorize(activity, object : LoginListener {
            override fun onOperatorResolved(platform: Carrier) {}

            override fun onLoginFailed(platform: Carrier, type: LoginErrorCode, reason: String) {
                activity.hideProgressDialog()
                ToastUtils.showNormalCenterRes(R.string.login_one_auth_bind_fail)
            }

            override fun onLoginSuccess(loginInfo: LoginInfo) {
                val authType = when (loginInfo.carrier) {
                    Carrier.CUCC -> GwAuthType.CUCC
                    Carrier.CTCC -> GwAuthType.CTCC
                    Carrier.CMCC -> GwAuthType.CMCC
                    Carrier.CMCC_LEGACY -> GwAuthType.CMCC
                }

                repo.loginWithToken(authType, loginInfo.token, loginInfo.gwAuth)
                    .subscribeObservableWithProvider(this@LoginPage, {
                        activity.hideProgressDialog()
                        ActivityNavigator.openIndexActivity(activity, true)
                        activity.finish()
                    }, {
                        activity.hideProgressDialog()

                        // Only a ServerError with code -9445 moves on to the bind-phone page; any
                        // other failure just hides the dialog and leaves the current page.
                        if (it is ServerError && it.errorCode == -9445) {
                            pushPage(LoginPageType.BIND_PHONE)
                        }
                    })
            }
        })
    }

    private fun bindPhoneWithSmsCode() {
        // Unlike the other paths, the dialog appears on subscription rather than before the call,
        // and input is shown again on failure so the user can retry.
        InputUtils.hideInput(activity)

        repo.sendSmsCode()
                .doOnSubscribe { activity.showProgressDialog() }
                .subscribeObservableWithProvider(this, {
            activity.hideProgressDialog()
            ActivityNavigator.openIndexActivity(activity, true)
            activity.finish()
        }, {
            activity.hideProgressDialog()
            InputUtils.showInput(activity)
        })
    }

    /**
     * Order matters: the leaving page is timed while it is still on top, then popped, then timing
     * restarts for the page beneath. Going back from SMS_CODE to PHONE_INPUT reports the verify
     * duration and restarts phone timing.
     */
    private fun popPage() {
        recordPageDuration()

        linker?.removePage(pageStack.pop())

        startPageTiming(pageStack.peekOrNull())
    }

    /**
     * goBack pops only when another page lies beneath; with one page left, or none, it hides the
     * keyboard and finishes the activity.
     */
    private fun goBack() {
        if (pageStack.size > 1) popPage()
        else {
            KeyboardUtils.hideKeyboard(activity)
            activity.finish()
        }
    }

    /**
     * Reports elapsed time only when the top page is PHONE_INPUT or SMS_CODE, then moves the start
     * to now, so a later call reports only the time since this one.
     */
    private fun recordPageDuration() {
        if (pageStartTime == 0L) return

        when (pageStack.peekOrNull()) {
            LoginPageType.PHONE_INPUT -> {
                LoginTracker.reportPhoneDuration(System.currentTimeMillis() - pageStartTime)
                pageStartTime = System.currentTimeMillis()
            }

            LoginPageType.SMS_CODE -> {
                LoginTracker.reportVerifyDuration(System.currentTimeMillis() - pageStartTime)
                pageStartTime = System.currentTimeMillis()
            }

            else -> { /* do nothing */ }
        }
    }

    /**
     * Pages other than PHONE_INPUT and SMS_CODE, or a null top, leave pageStartTime unchanged.
     */
    private fun startPageTiming(pageType: LoginPageType?) {
        when (pageType) {
            LoginPageType.PHONE_INPUT -> {
                LoginTracker.startPhoneTiming()
                pageStartTime = System.currentTimeMillis()
            }

            LoginPageType.SMS_CODE -> {
                LoginTracker.startVerifyTiming()
                pageStartTime = System.currentTimeMillis()
            }

            else -> { /* do nothing */ }
        }
    }

    /**
     * Returns the platform short name and the app id string passed to the third-party login; any
     * other platform gets a pair of empty strings.
     */
    private fun platformCredentials(platform: SharePlatform): Pair<String, String> {
        return when (platform) {
            SharePlatform.WEIXIN -> "weixin" to "WEIXIN_APP_ID"
            SharePlatform.QQ -> "qq" to "QQ_APP_ID"
            else -> "" to ""
        }
    }
}
