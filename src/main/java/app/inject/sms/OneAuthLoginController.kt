/*
 * Controls the one-auth login page. On attach it shows any stored one-auth info and subscribes to
 * the presenter's click streams. Close and other-number clicks send route events straight away.
 * One-auth, WeChat and QQ clicks become a LoginType and pass through postUserLogin, which depends
 * on the service checkbox state tracked from serviceSelectClick.
 */
package app.inject.sms

import android.os.Bundle
import app.login.LoginBaseActivity
import app.login.LoginEvent
import app.login.LoginPageType
import app.login.LoginType
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * 单点登录
 */
class OneAuthLoginController : LoginBaseActivity<SmsService, OneAuthLoginController, AlbumEntranceController>() {
    /**
     * Starts false, so login taps before the first serviceSelectClick emission reopen the login
     * page.
     */
    private var isServiceSelected = false

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // When oneAuthInfo is null, nothing is shown and the subscriptions below still run.
        repo.oneAuthInfo?.let {
            presenter.showOneAuthInfo(it)
        }
        presenter.closeClicks().subscribeObservableWithCrashAndProvider(this, {
            sendLoginAction(LoginEvent.FinishRoute)
        })

        // 点击一键登录
        presenter.oneAuthLoginClicks().map { LoginType.ONE_AUTH }.subscribeObservableWithCrashAndProvider(this, { loginType ->
            postUserLogin(loginType)
        })

        // 点击微信登录
        presenter.weChatLoginClicks().map { LoginType.WECHAT }.subscribeObservableWithCrashAndProvider(this, { loginType ->
            postUserLogin(loginType)
        })

        // qq登录
        presenter.qqLoginClicks().map { LoginType.QQ }.subscribeObservableWithCrashAndProvider(this, { loginType ->
            postUserLogin(loginType)
        })

        // 其他号码登录
        presenter.phoneInputClicks().subscribeObservableWithCrashAndProvider(this, {
            sendLoginAction(LoginEvent.PageRoute(LoginPageType.PHONE_INPUT))
        })

        // 监听服务选中状态
        presenter.serviceSelectClick().subscribeObservableWithCrashAndProvider(this, { selected ->
            isServiceSelected = selected
        })
    }

    /**
     * For example, with the service ticked, a WeChat tap sends PhoneRoute(WECHAT). With it
     * unticked, the same tap calls showLoginPage and sends no event.
     */
    private fun postUserLogin(loginType: LoginType) {
        if (isServiceSelected) {
            sendLoginAction(LoginEvent.PhoneRoute(loginType))
        } else {
            presenter.showLoginPage()
        }
    }
}
