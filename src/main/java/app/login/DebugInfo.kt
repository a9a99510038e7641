package app.login

import android.view.View
import app.core.controller.ComponentView
import app.inject.account.PhoneInputBuilder
import app.inject.login.SendSmsCodeBuilder
import app.inject.sms.OneAuthLoginBuilder
import app.login.bindphone.BindPhoneBuilder
import com.lorvodex.login.LoginView
import com.lorvodex.login.R
import login.bindphone.oneauth.BindPhoneOneAuthBuilder
import login.wechat.WeChatLoginBuilder

/**
 * The login screen: LoginPage's stack of pages, each a child linker whose view lies over the
 * pages below it.
 */
class DebugInfo(
    view: LoginView,
    controller: LoginPage,
    component: LoginBuilder.LoginComponent
) : ComponentView<LoginView, LoginPage, DebugInfo, LoginBuilder.LoginComponent>(view, controller, component) {

    private val pages = HashMap<LoginPageType, ComponentView<*, *, *, *>>()

    /**
     * Shows the page of this type on top (made anew when it was shown before); its back button
     * shows when there is somewhere to go back to.
     */
    fun showPage(pageType: LoginPageType, showBack: Boolean) {
        removePage(pageType)
        val page = when (pageType) {
            LoginPageType.WECHAT_LOGIN -> WeChatLoginBuilder(component).build(view)
            LoginPageType.ONE_AUTH -> OneAuthLoginBuilder(component).buildRouter(view)
            LoginPageType.PHONE_INPUT -> PhoneInputBuilder(component).build(view)
            LoginPageType.SMS_CODE -> SendSmsCodeBuilder(component).buildRouter(view, "login")
            LoginPageType.BIND_PHONE -> BindPhoneBuilder(component).buildRouter(view)
            LoginPageType.BIND_PHONE_ONE_AUTH -> BindPhoneOneAuthBuilder(component).build(view)
            LoginPageType.BIND_PHONE_SMS_CODE -> SendSmsCodeBuilder(component).buildRouter(view, "bind_phone")
        }
        page.view.findViewById<View>(R.id.loginBack)?.visibility = if (showBack) View.VISIBLE else View.INVISIBLE
        // The page's controller attaches first, so it sees its view come onto the window (the SMS
        // code page sends the code then).
        addChild(page)
        view.addView(page.view)
        pages[pageType] = page
    }

    fun removePage(pageType: LoginPageType) {
        pages.remove(pageType)?.let { page ->
            removeChild(page)
            view.removeView(page.view)
        }
    }
}
