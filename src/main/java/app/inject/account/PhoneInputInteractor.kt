/*
 * Drives the phone-input screen. On attach it subscribes to the presenter's click and input
 * streams and to the activity's results, and turns each event into a login event or a presenter
 * update. Two fields carry state between these subscriptions. The service-selection flag gates the
 * WeChat, QQ and SMS-code actions, and the latest phone input is copied to the repository only
 * when the SMS-code page is requested. Country selection is a round trip: a click launches the
 * picker with request code 124, and the matching result sets the country code.
 */
package app.inject.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.entities2.PhoneInfo
import app.keyboard.KeyboardUtils
import app.login.LoginBaseActivity
import app.login.LoginEvent
import app.login.LoginPageType
import app.login.LoginType
import com.lorvodex.top.login.country.CountrySelectActivity
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class PhoneInputInteractor :
    LoginBaseActivity<AccountService, PhoneInputInteractor, PhoneInputRouter>() {

    /**
     * Starts false, so the WeChat, QQ and SMS-code actions show the service tip until
     * serviceSelectClick emits true.
     */
    private var isServiceSelected = false
    /**
     * Starts with country code 86 and an empty number. Each phoneInputChanges emission replaces
     * it.
     */
    private var currentPhoneInputInfo = PhoneInfo(86, "", false)

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        presenter
            .wechatClicks()
            .subscribeObservableWithCrashAndProvider(this) {
                if (isServiceSelected) {
                    sendLoginAction(LoginEvent.PhoneRoute(LoginType.WECHAT))
                } else {
                    presenter.showServiceTip()
                }
            }

        presenter
            .qqClicks()
            .subscribeObservableWithCrashAndProvider(this) {
                if (isServiceSelected) {
                    sendLoginAction(LoginEvent.PhoneRoute(LoginType.QQ))
                } else {
                    presenter.showServiceTip()
                }
            }

        presenter
            .smsCodeClicks()
            .subscribeObservableWithCrashAndProvider(this) {
                if (isServiceSelected) {
                    repo.userInputPhoneInfo = currentPhoneInputInfo
                    sendLoginAction(LoginEvent.PageRoute(LoginPageType.SMS_CODE))
                } else {
                    presenter.showServiceTip()
                }
            }

        presenter
            .phoneInputChanges()
            .subscribeObservableWithCrashAndProvider(this) {
                currentPhoneInputInfo = it
            }

        presenter
            .countryCodeClicks()
            .subscribeObservableWithCrashAndProvider(this) {
                val intent = Intent(activity, CountrySelectActivity::class.java)
                activity.startActivityForResult(intent, 124)
            }

        presenter
            .closeClicks()
            .subscribeObservableWithCrashAndProvider(this) {
                KeyboardUtils.hideKeyboard(activity)
                sendLoginAction(LoginEvent.FinishRoute)
            }

        activity
            .activityResults()
            .subscribeObservableWithCrashAndProvider(this) { result -> val (requestCode, resultCode, data) = Triple(result.requestCode, result.resultCode, result.data)
                // Only results carrying the picker's request code 124 and RESULT_OK are handled. A
                // missing id gives an empty country code through orEmpty.
                if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("name")
                    val id = data?.getStringExtra("id").orEmpty()
                    presenter.setCountryCode(id)
                    presenter.refresh()
                }
            }

        presenter
            .serviceSelectClick()
            .subscribeObservableWithCrashAndProvider(this) {
                isServiceSelected = it
            }

        // Prefills the phone field with the login phone stored in the repository.
        val history = repo.getHistoryLoginPhone()
        presenter.setPhoneNumber(history)
    }

}
