package app.login.bindphone

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.PhoneInfo
import com.jakewharton.rxbinding3.widget.textChanges
import com.lorvodex.login.R
import com.lorvodex.login.bind.phone.BindPhoneView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The bind-phone page: country code, number, and the button that sends the SMS code.
 */
class BindPhonePresenter(view: BindPhoneView) : ViewWrapper<BindPhoneView>(view) {

    private var countryCode = DEFAULT_COUNTRY_CODE

    fun sendSmsCodeClicks(): Observable<Unit> = view.findViewById<View>(R.id.phoneSendCode).throttleClicks()

    fun countryCodeClicks(): Observable<Unit> = view.findViewById<View>(R.id.phoneCountryCode).throttleClicks()

    fun backClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginBack).throttleClicks()

    /** The number as typed, with the country code; complete when it has 11 digits (5 or more abroad). */
    fun phoneInputChanges(): Observable<PhoneInfo> =
        view.findViewById<EditText>(R.id.phoneInput).textChanges().map { text ->
            val number = text.toString().filter { it.isDigit() }
            PhoneInfo(countryCode, number, if (countryCode == DEFAULT_COUNTRY_CODE) number.length == 11 else number.length >= 5)
        }

    /** The country code the user picked, as its digits ("86"). */
    fun setCountryCode(code: String) {
        countryCode = code.filter { it.isDigit() }.toIntOrNull() ?: DEFAULT_COUNTRY_CODE
    }

    fun updateCountryCode() {
        view.findViewById<TextView>(R.id.phoneCountryCode).text = "+$countryCode"
    }

    companion object {
        private const val DEFAULT_COUNTRY_CODE = 86
    }
}
