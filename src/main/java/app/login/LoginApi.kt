package app.login

import app.core.controller.ViewWrapper
import com.lorvodex.login.LoginView

/**
 * The login screen's root view, which holds the stack of login pages.
 */
class LoginApi(view: LoginView) : ViewWrapper<LoginView>(view)
