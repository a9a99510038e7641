/*
 * Checks the typed phone number against a digits-only pattern. A match is stored in the sign-off
 * repository and the login flow moves to the SMS page; any other input shows a toast and leaves
 * the page where it is.
 */
package phone

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.PhoneInfo
import app.signoff.LoginPage
import app.signoff.PhoneSignoffRepository
import com.lorvodex.top.R
import io.reactivex.subjects.PublishSubject
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The first sign-off page: takes the account's phone number and goes on to its SMS check.
 */
class SignoffPhoneController : Controller<PhoneSignoffService, SignoffPhoneController, SignoffPhoneRouter>() {

    @Inject
    lateinit var repo: PhoneSignoffRepository

    @Inject
    lateinit var pageChangSubject: PublishSubject<LoginPage>

    @Inject
    lateinit var activity: HostActivity

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.nextClicks().subscribeObservableWithCrashAndProvider(this) {
            val number = presenter.phoneNumber()
            // matches needs the whole trimmed string to be 5 to 15 digits: "13800138000" passes,
            // while "138 0013" and "+86138" fail.
            if (number.matches(PHONE_NUMBER)) {
                // The country code is read when the button is tapped; a code that can't be read is
                // sent as 0.
                repo.updatePhoneInfo(PhoneInfo(presenter.countryCode(), number, true))
                pageChangSubject.onNext(LoginPage.SMS)
            } else {
                ToastUtils.showNormalCenter(activity.getString(R.string.signoff_phone_invalid))
            }
        }
    }

    companion object {
        private val PHONE_NUMBER = Regex("\\d{5,15}")
    }
}
