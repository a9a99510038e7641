package auth.session

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.util.Base64

/**
 * Stand-in (stubs/README.md) for the carriers' one-click login SDKs, which no package registry
 * serves. One-click login is offered when the device has a ready SIM of a known carrier (by its
 * operator code) that knows its own number. The number is shown masked before login, and an
 * authorization hands the number, Base64-encoded, to the app as the carrier's token: the stand-in
 * server reads it back as the carrier's gateway would. Without such a SIM one-click login is not
 * offered and an authorization fails at once.
 */
class OneAuthManager private constructor() {

    fun isAvailable(context: Context): Boolean = sim(context) != null

    fun preGetPhone(context: Context, listener: PrePhoneListener) {
        val sim = sim(context)
        if (sim == null) {
            listener.onPrePhoneFailed(Carrier.CMCC, PrePhoneErrorType.ERROR_PRE_PHONE_TYPE_SDK_INNER, NO_SIM)
            return
        }
        listener.onPrePhoneStarted(sim.first)
        val number = sim.second
        listener.onPrePhoneSuccess(PrePhoneInfo(number.take(3) + "****" + number.takeLast(4), sim.first))
    }

    fun authorize(activity: Activity, listener: LoginListener) {
        val sim = sim(activity)
        if (sim == null) {
            listener.onLoginFailed(Carrier.CMCC, LoginErrorCode.ERROR_SDK_INNER, NO_SIM)
            return
        }
        listener.onOperatorResolved(sim.first)
        val token = Base64.encodeToString(sim.second.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        listener.onLoginSuccess(LoginInfo(sim.first, token))
    }

    /** The SIM's carrier and its national number, or null when one-click login cannot be had. */
    private fun sim(context: Context): Pair<Carrier, String>? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        if (telephony.simState != TelephonyManager.SIM_STATE_READY) return null
        val carrier = CARRIERS[telephony.simOperator] ?: return null
        val number = try {
            telephony.line1Number.orEmpty().filter { it.isDigit() }.removePrefix("86")
        } catch (e: SecurityException) {
            ""
        }
        return if (number.length == 11) carrier to number else null
    }

    companion object {
        private const val NO_SIM = "no carrier one-click login service on this device"

        /** The carriers by the operator codes (MCC and MNC) of their SIMs. */
        private val CARRIERS = mapOf(
            "46000" to Carrier.CMCC, "46002" to Carrier.CMCC, "46007" to Carrier.CMCC,
            "46001" to Carrier.CUCC, "46006" to Carrier.CUCC,
            "46003" to Carrier.CTCC, "46005" to Carrier.CTCC, "46011" to Carrier.CTCC
        )

        private val instance = OneAuthManager()

        @JvmStatic
        fun getInstance(): OneAuthManager = instance
    }
}
