/*
 * Chooses the first login page from LoginStateBus and wraps the AccountManager login calls,
 * recording each successful login's type (and, for phone logins, the number) in the default
 * KeyValueStore. The getHistory methods read these values back. observeLoginType caches any
 * one-tap-login state it emits in oneAuthInfo. The SMS calls read userInputPhoneInfo and
 * userInputLoginSmsCode, so callers must set both before calling them.
 */
package app.login

import account.login.api.AccountManager
import account.login.api.GwAuthType
import app.entities2.PhoneInfo
import app.login.state.LoginState
import app.login.state.LoginStateBus
import app.storage3.KeyValueStore
import app.util.thread.ThreadUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

class LoginRepository {

    /**
     * 获取进入登录页面后立即要显示的登录页面类型
     * 1. 如果一键登录可用, 选择一键登录
     * 2. 如果一键登录不可用, 选择微信登录
     * 3. 超过3s仍未收到回调, 以超时错误结束
     */
    fun observeLoginType() =
        LoginStateBus.observe()
            .timeout(3, TimeUnit.SECONDS)
            .subscribeOn(ThreadUtils.mainThread())
            .filter(NotCancelledFilter)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it is LoginState.OneAuthState) oneAuthInfo = it }
            .map(LoginTypeMapper)

    /**
     * 缓存最近收到的一键登录状态
     */
    var oneAuthInfo: LoginState.OneAuthState? = null
        /**
         * Only observeLoginType writes this, and only when the first non-cancelled state is a
         * OneAuthState; otherwise it stays null or keeps an older value.
         */
        private set

    /**
     * 验证码登录所需参数
     */
    var userInputPhoneInfo = PhoneInfo(86, "", false)
    /**
     * Both sendSmsCode and loginWithPhone read this code and userInputPhoneInfo, so until callers
     * assign them the calls send an empty phone number and code with country code 86.
     */
    var userInputLoginSmsCode = ""

    fun requestPhoneCode(
        countryCode: Int,
        phoneNumber: String,
        type: String = "login"
    ) =  AccountManager.sendVerifyCode(countryCode, phoneNumber, type)

    fun sendSmsCode() =
        AccountManager.verifySms(
            userInputLoginSmsCode,
            userInputPhoneInfo.countryCode,
            userInputPhoneInfo.currentInputPhoneNumber
        )

    /**
     * The history write in map runs only when loginBySms emits a value, and each success
     * overwrites the previously stored type and phone.
     */
    fun loginWithPhone() =
        AccountManager.loginBySms(
            userInputLoginSmsCode,
            userInputPhoneInfo.countryCode,
            userInputPhoneInfo.currentInputPhoneNumber
        ).map {
            //登录成功后保存字符串保存在keyvalue中，以便获取登录历史
            KeyValueStore.getDefault().putString(HISTORY_LOGIN_TYPE, LoginType.PHONE.type)
            KeyValueStore.getDefault().putString(HISTORY_LOGIN_PHONE, userInputPhoneInfo.currentInputPhoneNumber)
        }

    fun loginWithGatewayAuth(
        type: GwAuthType,
        token: String,
        gwAuth: String = ""
    ) =
        AccountManager.loginByGwAuth(type, token, gwAuth)
            .map(OneAuthTypeSaver)

    /**
     * Calls bindGwAuth rather than loginByGwAuth and writes no login history.
     */
    fun loginWithToken(
        type: GwAuthType,
        token: String,
        gwAuth: String = ""
    ) =
        AccountManager.bindGwAuth(type, token, gwAuth)

    fun loginWithThirdParty(
        type: String,
        appId: String,
        code: String,
        accessToken: String,
        openId: String
    ) =
        AccountManager.loginByThirdParty(type, appId, code, accessToken, openId)
            .map(ThirdPartyTypeSaver(type))

    /**
     * Runs after timeout, so a cancelled state still restarts the 3-second window even though it
     * is dropped here and never reaches take(1).
     */
    private object NotCancelledFilter: Predicate<LoginState> {
        override fun test(it: LoginState) =
            it !is LoginState.CancelledState
    }

    /**
     * Every state other than OneAuthState, whatever its kind, maps to WECHAT_LOGIN.
     */
    private object LoginTypeMapper: Function<LoginState, LoginPageType> {
        override fun apply(it: LoginState): LoginPageType =
            if (it is LoginState.OneAuthState) LoginPageType.ONE_AUTH
            else LoginPageType.WECHAT_LOGIN
    }

    private object OneAuthTypeSaver: Function<Boolean, Unit> {

        /**
         * Ignores the Boolean, so any emitted value, true or false, records ONE_AUTH.
         */
        override fun apply(it: Boolean) {
            KeyValueStore.getDefault().putString(HISTORY_LOGIN_TYPE,  LoginType.ONE_AUTH.type)
        }

    }

    private class ThirdPartyTypeSaver(private val type: String): Function<Boolean, Unit> {

        override fun apply(it: Boolean) {
            // For example, "weixin" stores LoginType.WECHAT.type, while any unlisted type stores
            // an empty string, replacing the earlier history value.
            val loginType = when(type){
                "qq" -> LoginType.QQ.type
                "weixin" -> LoginType.WECHAT.type
                else -> ""
            }
            KeyValueStore.getDefault().putString(HISTORY_LOGIN_TYPE, loginType)
        }

    }

    /**
     * Returns an empty string when no login has been recorded.
     */
    fun getHistoryLoginType() = KeyValueStore.getDefault().getString(HISTORY_LOGIN_TYPE, "")

    fun getHistoryLoginPhone() =KeyValueStore.getDefault().getString(HISTORY_LOGIN_PHONE, "")

    companion object{
        private const val HISTORY_LOGIN_TYPE = "history_login_type"
        private const val HISTORY_LOGIN_PHONE = "history_login_phone"
    }

}
