package login.bindphone.oneauth

import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.login.state.LoginState
import com.lorvodex.login.R
import com.lorvodex.login.bind.oneauth.BindPhoneOneAuthView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The page that binds this device's number: the (masked) number, the button that binds it with
 * one-click login, and the way to bind another number.
 */
class BindPhoneOneAuthPresenter(view: BindPhoneOneAuthView) : ViewWrapper<BindPhoneOneAuthView>(view) {

    fun setOneAuthInfo(info: LoginState.OneAuthState) {
        view.findViewById<TextView>(R.id.oneAuthPhone).text = info.securityPhone
    }

    fun verifyClicks(): Observable<Unit> = view.findViewById<View>(R.id.oneAuthLogin).throttleClicks()

    fun bindPhoneClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginPhone).throttleClicks()

    fun finishClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginBack).throttleClicks()
}
