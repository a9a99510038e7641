/*
 * Drives the bind-phone screen by subscribing to presenter events in onAttach. It keeps the latest
 * phone input, and on a send click it stores that input in the repository and routes to the
 * SMS-code page. It opens country selection for a result and sends a finish route on back. The
 * selection result comes back through the activity's result stream and is pushed into the
 * presenter.
 */
package app.login.bindphone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.entities2.PhoneInfo
import app.login.LoginBaseActivity
import app.login.LoginEvent
import app.login.LoginPageType
import com.lorvodex.top.login.country.CountrySelectActivity
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class BindPhoneController :
    LoginBaseActivity<BindPhonePresenter, BindPhoneController, BindPhoneRouter>() {

    /**
     * Starts as PhoneInfo(86, "", false) until the first phoneInputChanges emission, so a send
     * click before any input stores this initial value.
     */
    private var currentPhoneInputInfo = PhoneInfo(86, "", false)


    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        presenter
            .sendSmsCodeClicks()
            .subscribeObservableWithCrashAndProvider(this) {
                // The input is stored before the route event is sent, so it is already current
                // when the route goes out.
                repo.userInputPhoneInfo = currentPhoneInputInfo
                sendLoginAction(LoginEvent.PageRoute(LoginPageType.BIND_PHONE_SMS_CODE))
            }

        presenter
            .phoneInputChanges()
            .subscribeObservableWithCrashAndProvider(this) { newInfo ->
                currentPhoneInputInfo = newInfo
            }

        presenter
            .countryCodeClicks()
            .subscribeObservableWithCrashAndProvider(this) {
                val intent = Intent(activity, CountrySelectActivity::class.java)
                // 124 is the request code matched again in activityResults below
                activity.startActivityForResult(intent, 124)
            }

        presenter
            .backClicks()
            .subscribeObservableWithCrashAndProvider(this) {
                sendLoginAction(LoginEvent.FinishRoute)
            }

        activity
            .activityResults()
            .subscribeObservableWithCrashAndProvider(this) { e ->
                val requestCode = e.requestCode
                val resultCode = e.resultCode
                val data = e.data

                // Only results with this screen's request code and RESULT_OK are handled; a
                // cancelled selection leaves the country code as it was.
                if ((requestCode == 124)
                    && (resultCode == Activity.RESULT_OK)
                ) {
                    data?.getStringExtra("name")
                    // A missing intent or "id" extra gives an empty string, which is still passed
                    // to the presenter.
                    val countryCode = data?.getStringExtra("id") ?: ""
                    presenter.setCountryCode(countryCode)
                    presenter.updateCountryCode()
                }
            }
    }
}
