package auth.session

import android.app.Activity
import android.content.Context

/**
 * Stand-in (stubs/README.md) for the carriers' one-click login SDKs, which no package registry
 * serves: this device has no carrier login service, so one-click login is never available and an
 * authorization fails at once.
 */
class OneAuthManager private constructor() {

    fun isAvailable(context: Context): Boolean = false

    fun preGetPhone(context: Context, listener: PrePhoneListener) {
        throw IllegalStateException("no carrier one-click login service on this device")
    }

    fun authorize(activity: Activity, listener: LoginListener) {
        listener.onLoginFailed(Carrier.CMCC, LoginErrorCode.ERROR_SDK_INNER, "no carrier one-click login service")
    }

    companion object {
        private val instance = OneAuthManager()

        @JvmStatic
        fun getInstance(): OneAuthManager = instance
    }
}
