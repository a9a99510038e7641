/*
 * Drives the SMS code page. onLoad caps the input at six characters and raises the keyboard. The
 * click and text streams feed the caller's logic, and the update methods push state back into the
 * views. Every view is fetched through findCachedViewById by resource id, so the methods share no
 * fields beyond the wrapped view.
 */
package signoff.sms

import android.widget.EditText
import android.widget.TextView
import app.core.controller.ViewWrapper
import android.text.InputFilter.LengthFilter as MaxLengthFilter
import app.entities2.PhoneInfo
import app.time.PhoneFormatter
import xy.utils.device.InputUtils
import xy.utils.ext.throttleClicks
import com.lorvodex.top.R
import com.lorvodex.top.signoff.sms.SignoffSmsView
import io.reactivex.Observable
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.jakewharton.rxbinding3.view.attaches

class SignoffSmsPresenter(view: SignoffSmsView) : ViewWrapper<SignoffSmsView>(view) {

    override fun onLoad() {
        super.onLoad()
        (view.findCachedViewById(R.id.smsCodeInput) as EditText).filters = arrayOf(MaxLengthFilter(6))

        (view.findCachedViewById(R.id.smsCodeInput) as EditText).post {
            InputUtils.showKeyboard(view.findCachedViewById(R.id.smsCodeInput) as EditText)
        }
    }

    /** Emits when the page's view joins the window (each time the page is shown). */
    fun attachWindowEvent(): Observable<Unit> = view.attaches()

    fun backClicks(): Observable<Any> {
        return view.backClicks()
    }

    /**
     * Clearing the field here drops any code typed for an earlier send.
     */
    fun showPhoneInfo(phoneInfo: PhoneInfo) {
        (view.findCachedViewById(R.id.sendSmsInfo) as TextView).text = "验证码已发送至 +${phoneInfo.countryCode} ${PhoneFormatter.formatPhoneNumber(phoneInfo.countryCode.toString(), phoneInfo.currentInputPhoneNumber)}"
        (view.findCachedViewById(R.id.smsCodeInput) as EditText).setText("")
    }

    fun confirmClicks(): Observable<Unit> {
        return (view.findCachedViewById(R.id.smsCodeConfirm) as TextView).throttleClicks()
    }

    fun getSmsCode(): String {
        return (view.findCachedViewById(R.id.smsCodeInput) as EditText).text.toString()
    }

    fun hideKeyboard() {
        InputUtils.hideKeyboard(view.findCachedViewById(R.id.smsCodeInput) as EditText)
    }

    fun resendClicks(): Observable<Unit> {
        return (view.findCachedViewById(R.id.resendSmsCode) as TextView).throttleClicks()
    }

    fun updateConfirmButton() {
        val inputText = (view.findCachedViewById(R.id.smsCodeInput) as EditText).text.toString()
        // The six-character filter from onLoad means this passes only at exactly six, so "12345"
        // disables the button and "123456" enables it.
        val isValid = inputText.length >= 6

        (view.findCachedViewById(R.id.smsCodeConfirm) as TextView).apply {
            isEnabled = isValid
            setBackgroundResource(if (isValid) R.drawable.login_button_enable_bg else R.drawable.login_button_disable_bg)
        }
    }

    fun updateResendCountdown(countdown: Int) {
        val resendButton = view.findCachedViewById(R.id.resendSmsCode) as TextView
        // Zero or less shows the retry label and enables the button; 30 shows the 30-second label
        // and keeps the button disabled.
        resendButton.text = if (countdown <= 0) {
            "重新获取验证码"
        } else {
            "重新获取·${countdown}秒"
        }
        (view.findCachedViewById(R.id.resendSmsCode) as TextView).isEnabled = (countdown <= 0)
    }

    /**
     * textChangeEvents emits the current text on subscribe, before any edits.
     */
    fun textChanges(): com.jakewharton.rxbinding3.InitialValueObservable<com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent> {
        val smsCodeInput = view.findCachedViewById(R.id.smsCodeInput) as EditText
        return smsCodeInput.textChangeEvents()
    }
}
