package phone

import android.widget.EditText
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.top.R
import com.lorvodex.top.signoff.phone.SignoffPhoneView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The phone page's view: the country code, the number typed and the next button.
 */
class PhoneSignoffService(view: SignoffPhoneView) : ViewWrapper<SignoffPhoneView>(view) {

    /** The country calling code shown ("+86"), as a number. */
    fun countryCode(): Int =
        view.findViewById<TextView>(R.id.signoffCountryCode).text.toString().removePrefix("+").toIntOrNull() ?: 0

    fun phoneNumber(): String = view.findViewById<EditText>(R.id.signoffPhoneInput).text.toString().trim()

    fun nextClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.signoffPhoneNext).throttleClicks()
}
