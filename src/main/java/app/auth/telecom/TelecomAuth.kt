/*
 * Runs the telecom SDK's pre-login, keeps its access code, gateway auth value, expiry and phone
 * number, and passes the access code to the login listener. prePhone starts a pre-login only when
 * none is running and no number is recorded. login checks the retry limit, then reuses the cached
 * code, or runs a pre-login whose callback completes the login when the code is empty or expired.
 * A delivered code is cleared, so each code is handed out once.
 */
package app.auth.telecom

import android.content.Context
import android.text.TextUtils
import app.auth.telecom.model.PreLoginResponse
import auth.session.Carrier
import auth.session.LoginErrorCode
import auth.session.LoginListener
import auth.session.PrePhoneListener
import cn.com.chinatelecom.account.api.CtAuth
import cn.com.chinatelecom.account.api.ResultListener
import com.google.gson.Gson
import org.json.JSONObject

class TelecomAuth(context: Context) : BaseAuthSession(context) {

    /**
     * These hold the last pre-login result; a non-zero result resets all three.
     */
    private var accessCode = ""
    private var gwAuth = ""
    private var expiredTime = 0

    override fun prePhone(listener: PrePhoneListener) {
        if (!isPrePhoneRunning() && getPhoneNumber().isEmpty()) {
            prePhoneListener = listener
            ExecutorProvider.getExecutor(context)
            preLogin(false)
        }
    }

    override fun login(listener: LoginListener) {
        loginListener = listener
        loginStart()
        // The limit is checked after loginStart, so a rejected attempt still reports a start and
        // then a failure.
        if (!canRetryLogin()) {
            loginFail(LoginErrorCode.ERROR_LOGIN_TYPE_EXCEEDED_NUM)
            return
        }
        ExecutorProvider.getExecutor(context)
        if (TextUtils.isEmpty(accessCode) || isExpired()) {
            preLogin(true)
        } else {
            loginWithCache()
        }
    }

    private fun preLogin(needLogin: Boolean) {
        prePhoneStart(needLogin)
        CtAuth.getInstance().requestPreLogin(null, object : ResultListener {
            override fun onResult(response: String?) {
                val jsonObject: JSONObject?
                try {
                    jsonObject = JSONObject(response)
                } catch (e: Exception) {
                    // Unparseable responses are reported raw, and a pending login is failed.
                    prePhoneFail(response ?: "", needLogin)
                    if (needLogin) {
                        loginFail(LoginErrorCode.ERROR_LOGIN_TYPE_OTHERS)
                    }
                    return
                }
                var number = ""
                // A missing "result" key reads as -1 and takes the reset branch.
                val result = jsonObject.optInt("result", -1)
                var success = false
                if (result == 0) {
                    val loginResponse: PreLoginResponse = try {
                        Gson().fromJson(response, PreLoginResponse::class.java)
                    } catch (e: Exception) {
                        // This fallback has no data, so the number stays empty and the pre-login
                        // is reported as failed.
                        PreLoginResponse(0, "parse error", null)
                    }
                    number = loginResponse.data?.number ?: ""
                    success = !TextUtils.isEmpty(number)
                    expiredTime = loginResponse.data?.expiredTime ?:0
                    accessCode = loginResponse.data?.accessCode ?: ""
                    gwAuth = loginResponse.data?.gwAuth ?: ""
                    recordPhone(number)
                } else {
                    expiredTime = 0
                    accessCode = ""
                    gwAuth = ""
                    recordPhone("")
                }
                // Success needs only a non-empty number; an empty access code with a number still
                // reports success, and loginWithCache then fails.
                if (success) {
                    prePhoneSuccess(needLogin)
                } else {
                    prePhoneFail(response ?: "", needLogin)
                }
                // Login continues even after a failed pre-login, and loginWithCache then fails on
                // the empty access code.
                if (needLogin) {
                    loginWithCache()
                }
            }
        })
    }

    private fun loginWithCache() {
        if (TextUtils.isEmpty(accessCode)) {
            loginFail(LoginErrorCode.ERROR_LOGIN_TYPE_OTHERS)
            return
        }
        loginSuccess(accessCode, gwAuth)
        resetLoginTime()
        // Clearing makes the next login run a fresh pre-login.
        accessCode = ""
        gwAuth = ""
    }

    override fun isExpired(): Boolean {
        val lastPrePhoneTime = System.currentTimeMillis() - this.lastPrePhoneTime
        // expiredTime is given in seconds; fall back to the default when absent
        val expiredTime = if (this.expiredTime <= 0) DEFAULT_EXPIRE_TIME else this.expiredTime * 1000L
        return lastPrePhoneTime > expiredTime
    }

    override fun getOperatorType() = Carrier.CTCC

    companion object {
        private const val DEFAULT_EXPIRE_TIME = 10 * 60 * 1000L
    }
}
