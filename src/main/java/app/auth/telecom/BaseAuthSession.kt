/*
 * Base for carrier-specific auth sessions. It keeps the last pre-fetched phone number with its
 * fetch time and a login-attempt counter, and sends login and pre-phone events to two listeners,
 * each tagged with the subclass's carrier. Both listeners are lateinit, so they must be set before
 * any helper that calls them runs.
 */
package app.auth.telecom

import android.content.Context
import auth.session.Carrier
import auth.session.LoginErrorCode
import auth.session.LoginInfo
import auth.session.LoginListener
import auth.session.PrePhoneErrorType
import auth.session.PrePhoneInfo
import auth.session.PrePhoneListener

abstract class BaseAuthSession(val context: Context) : OperatorAuthProvider {

    var prePhoneFail: Boolean = false
    var lastPrePhoneTime: Long = 0
    var phone: String = ""

    private var loginTime: Int = 0

    companion object {
        private const val MAX_REQUEST_LOGIN_COUNT = 2
    }

    abstract fun getOperatorType(): Carrier

    override fun currentPhone(): String = this.phone
    override fun isAvailable(): Boolean = super.isAvailable()

    fun loginFail(type: LoginErrorCode, reason: String = "") =
        loginListener.onLoginFailed(getOperatorType(), type, reason)

    fun loginSuccess(token: String, gwAuth: String = "") =
        loginListener.onLoginSuccess(LoginInfo(getOperatorType(), token, gwAuth))

    fun loginStart() = loginListener.onOperatorResolved(getOperatorType())

    /**
     * Post-increment: with a limit of 2, the first two calls return true and later calls return
     * false until resetLoginTime; the counter rises on every call.
     */
    fun canRetryLogin(): Boolean {
        if (loginTime++ < MAX_REQUEST_LOGIN_COUNT) return true
        return false
    }

    // Pre-phone callbacks are skipped when triggered from within a login flow.
    fun prePhoneFail(reason: String = "", fromLogin: Boolean = false) {
        if (fromLogin) return
        // Every failure reported here uses the SDK-inner error type, whatever the reason text.
        prePhoneListener.onPrePhoneFailed(getOperatorType(), PrePhoneErrorType.ERROR_PRE_PHONE_TYPE_SDK_INNER, reason)
    }

    fun prePhoneStart(fromLogin: Boolean = false) {
        if (fromLogin) return
        prePhoneListener.onPrePhoneStarted(getOperatorType())

    }

    fun prePhoneSuccess(fromLogin: Boolean = false) {
        if (fromLogin) return
        prePhoneListener.onPrePhoneSuccess(PrePhoneInfo(phone, getOperatorType()))
    }

    fun resetLoginTime() {
        loginTime = 0
    }

    /**
     * Also sets lastPrePhoneTime to the current wall-clock time in milliseconds.
     */
    fun recordPhone(phone: String) {
        this.phone = phone
        lastPrePhoneTime = System.currentTimeMillis()
    }

    lateinit var prePhoneListener: PrePhoneListener
    lateinit var loginListener: LoginListener
}
