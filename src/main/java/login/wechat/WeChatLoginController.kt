/*
 * Runs the WeChat login page: on attach it shows the last used login type, then subscribes to the
 * presenter's click streams. WeChat and QQ clicks are mapped to a login type and pass through a
 * gate that requires the agreement to be selected. Phone input and agreement clicks send route
 * events directly. The agreement state lives in one field that only the selection stream updates.
 */
package login.wechat

import android.os.Bundle
import app.login.LoginBaseActivity
import app.login.LoginEvent
import app.login.LoginPageType
import app.login.LoginType
import xy.utils.ext.subscribeObservableWithCrashAndProvider as subscribeWithProvider

/**
 * 这是微信登录相关的控制器，主要逻辑代码从这里走
 */
class WeChatLoginController :
    LoginBaseActivity<WeChatLoginPresenter, WeChatLoginController, WeChatLoginRouter>() {

    /**
     * 是否已经选中协议
     * */
    private var isServiceSelected = false


    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The history type is read and shown before any subscription, so the hint appears
        // regardless of clicks.
        val lastLoginType = repo.getHistoryLoginType()
        presenter.setLastLoginType(lastLoginType)
        // 微信登录
        presenter.wechatLoginClicks()
            .map { LoginType.WECHAT }
            .subscribeWithProvider(this) {
                postUserLogin(it)
            }
        // qq登录
        presenter.qqLoginClicks()
            .map { LoginType.QQ }
            .subscribeWithProvider(this) {
                postUserLogin(it)
            }
        // 手机号登录
        presenter.phoneInputClicks()
            .subscribeWithProvider(this) {
                sendLoginAction(LoginEvent.PageRoute(LoginPageType.PHONE_INPUT))
            }
        presenter.agreementClicks()
            .subscribeWithProvider(this) {
                sendLoginAction(LoginEvent.FinishRoute)
            }
        presenter.serviceSelectClick()
            .subscribeWithProvider(this) {
                // Holds the latest emitted selection state, so the login gate reads whatever was
                // last toggled.
                isServiceSelected = it
            }
    }

    /**
     * 校验协议是否选中
     */
    private fun postUserLogin(loginType: LoginType) {
        // Because the flag starts false, a WeChat click before any selection emission shows the
        // tip instead of sending a route event.
        if (isServiceSelected) {
            sendLoginAction(LoginEvent.PhoneRoute(loginType))
        } else {
            presenter.showServiceSelectTip()
        }
    }
}
