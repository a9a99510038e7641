/*
 * Hosts the login screen by building its component view with LoginBuilder.
 */
package com.lorvodex.login

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.login.LoginBuilder

class LoginActivity : HostActivity() {


    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // Empty anonymous LoginDependency, so only the interface's own default members apply.
        return LoginBuilder(object : LoginBuilder.LoginDependency {}).build(parentViewGroup, this)
    }
}
