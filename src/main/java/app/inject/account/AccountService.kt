package app.inject.account

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.PhoneInfo
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.lorvodex.login.R
import com.lorvodex.login.phone.PhoneInputView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The phone number page: country code, number, the button that sends the SMS code, the other ways
 * to log in, and the agreement box to tick first.
 */
class AccountService(view: PhoneInputView) : ViewWrapper<PhoneInputView>(view) {

    private var countryCode = DEFAULT_COUNTRY_CODE

    fun wechatClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginWechat).throttleClicks()

    fun qqClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginQQ).throttleClicks()

    fun smsCodeClicks(): Observable<Unit> = view.findViewById<View>(R.id.phoneSendCode).throttleClicks()

    fun countryCodeClicks(): Observable<Unit> = view.findViewById<View>(R.id.phoneCountryCode).throttleClicks()

    fun closeClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginBack).throttleClicks()

    fun serviceSelectClick(): Observable<Boolean> = view.findViewById<CheckBox>(R.id.loginServiceCheck).checkedChanges()

    /** The number as typed, with the country code; complete when it has 11 digits (5 or more abroad). */
    fun phoneInputChanges(): Observable<PhoneInfo> =
        view.findViewById<EditText>(R.id.phoneInput).textChanges().map { text ->
            val number = text.toString().filter { it.isDigit() }
            PhoneInfo(countryCode, number, if (countryCode == DEFAULT_COUNTRY_CODE) number.length == 11 else number.length >= 5)
        }

    fun showServiceTip() {
        view.findViewById<View>(R.id.loginServiceTip).visibility = View.VISIBLE
    }

    /** The country code the user picked, as its digits ("86"). */
    fun setCountryCode(code: String) {
        countryCode = code.filter { it.isDigit() }.toIntOrNull() ?: DEFAULT_COUNTRY_CODE
    }

    /** Shows the country code, and sends the number again with it. */
    fun refresh() {
        view.findViewById<TextView>(R.id.phoneCountryCode).text = "+$countryCode"
        val input = view.findViewById<EditText>(R.id.phoneInput)
        input.text = input.text
    }

    fun setPhoneNumber(number: String) {
        view.findViewById<EditText>(R.id.phoneInput).setText(number)
    }

    companion object {
        private const val DEFAULT_COUNTRY_CODE = 86
    }
}
