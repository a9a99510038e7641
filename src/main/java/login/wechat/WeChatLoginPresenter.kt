package login.wechat

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.login.LoginType
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.lorvodex.login.R
import com.lorvodex.login.wechat.WeChatLoginView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The welcome page: WeChat, QQ and phone login buttons, the agreement box to tick first, and the
 * mark on the way the user logged in last time.
 */
class WeChatLoginPresenter(view: WeChatLoginView) : ViewWrapper<WeChatLoginView>(view) {

    /** Marks the button of the last login type ("" when none). */
    fun setLastLoginType(type: String) {
        val button = when (type) {
            LoginType.WECHAT.type -> R.id.loginWechat
            LoginType.QQ.type -> R.id.loginQQ
            LoginType.PHONE.type, LoginType.ONE_AUTH.type -> R.id.loginPhone
            else -> 0
        }
        val mark = view.findViewById<TextView>(R.id.loginLastType)
        mark.visibility = if (button == 0) View.GONE else View.VISIBLE
        if (button != 0) {
            mark.text = view.context.getString(R.string.login_last_type, view.findViewById<TextView>(button).text)
        }
    }

    fun wechatLoginClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginWechat).throttleClicks()

    fun qqLoginClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginQQ).throttleClicks()

    fun phoneInputClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginPhone).throttleClicks()

    /** The back button: the user leaves without logging in. */
    fun agreementClicks(): Observable<Unit> = view.findViewById<View>(R.id.loginBack).throttleClicks()

    /** Whether the user agrees to the user agreement and the privacy policy. */
    fun serviceSelectClick(): Observable<Boolean> = view.findViewById<CheckBox>(R.id.loginServiceCheck).checkedChanges()

    fun showServiceSelectTip() {
        view.findViewById<View>(R.id.loginServiceTip).visibility = View.VISIBLE
    }
}
