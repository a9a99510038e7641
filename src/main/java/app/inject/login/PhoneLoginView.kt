package app.inject.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.PhoneInfo
import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.widget.textChanges
import com.lorvodex.login.R
import com.lorvodex.login.sms.LoginSendSmsCodeView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The SMS code page: the number the code went to, the code input, the resend countdown and the
 * confirm button.
 */
class PhoneLoginView(view: LoginSendSmsCodeView) : ViewWrapper<LoginSendSmsCodeView>(view) {

    fun closeEvents(): Observable<Unit> = view.findViewById<View>(R.id.loginBack).throttleClicks()

    fun inputEvents(): Observable<CharSequence> = view.findViewById<EditText>(R.id.smsCodeInput).textChanges()

    /** The confirm button can be used once a full code is typed. */
    fun onInputEvent() {
        view.findViewById<View>(R.id.smsConfirm).isEnabled = getInputSmsCode().length == CODE_LENGTH
    }

    fun resendEvents(): Observable<Unit> = view.findViewById<View>(R.id.smsResend).throttleClicks()

    fun confirmEvents(): Observable<Unit> = view.findViewById<View>(R.id.smsConfirm).throttleClicks()

    fun getInputSmsCode(): String = view.findViewById<EditText>(R.id.smsCodeInput).text.toString().trim()

    /** Each time the page is shown again. */
    fun attachWindowEvent(): Observable<Unit> = view.attaches()

    fun showPhoneInfo(phoneInfo: PhoneInfo) {
        view.findViewById<TextView>(R.id.smsPhone).text =
            view.context.getString(R.string.login_sms_code_sent, phoneInfo.countryCode, phoneInfo.currentInputPhoneNumber)
    }

    /** Seconds left before the code can be sent again; -1 when it can be sent now. */
    fun updateResendCountdown(seconds: Int) {
        val resend = view.findViewById<TextView>(R.id.smsResend)
        resend.isEnabled = seconds < 0
        resend.text = if (seconds < 0) view.context.getString(R.string.login_sms_resend)
        else view.context.getString(R.string.login_sms_resend_countdown, seconds)
    }

    fun release() {
        view.findViewById<EditText>(R.id.smsCodeInput).text = null
    }

    companion object {
        private const val CODE_LENGTH = 6
    }
}
