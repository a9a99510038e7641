package com.lorvodex.top.router.pages

import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * The login screen (LoginActivity), asked for by a web page's login call of the given type.
 */
@Parcelize
class DelayLoginPage(val type: Int) : Page() {

    override val url: String
        get() = "redtop://welcome"

    override fun getTarget(): Target = Target("com.lorvodex.login.LoginActivity")
}
