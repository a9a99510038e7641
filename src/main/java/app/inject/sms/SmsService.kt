package app.inject.sms

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.login.state.LoginState
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.lorvodex.login.R
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The one-click login page: this device's (masked) number and carrier, the one-click button, the
 * other ways to log in, and the agreement box to tick first.
 */
class SmsService(view: OneAuthLoginView) : ViewWrapper<OneAuthLoginView>(view) {

    fun showOneAuthInfo(info: LoginState.OneAuthState) {
        view.findViewById<TextView>(R.id.oneAuthPhone).text = info.securityPhone
        view.findViewById<TextView>(R.id.oneAuthCarrier).text = info.carrier.name
    }

    fun closeClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginBack).throttleClicks()

    fun oneAuthLoginClicks(): Observable<Unit> = view.findViewById<View>(R.id.oneAuthLogin).throttleClicks()

    fun weChatLoginClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginWechat).throttleClicks()

    fun qqLoginClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginQQ).throttleClicks()

    fun phoneInputClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginPhone).throttleClicks()

    fun serviceSelectClick(): Observable<Boolean> = view.findViewById<CheckBox>(R.id.loginServiceCheck).checkedChanges()

    /** Asks the user to tick the agreement box before logging in. */
    fun showLoginPage() {
        view.findViewById<View>(R.id.loginServiceTip).visibility = View.VISIBLE
    }
}
