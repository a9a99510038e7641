package com.lorvodex.top.splash

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.launch.InterestBuilder

/**
 * The launcher: hosts the splash screen, whose SplashPresenter asks for privacy consent, readies
 * the account, the interests and the feed tabs, and then opens home or the welcome page.
 */
class SplashActivity : HostActivity() {

    class SplashDependency : InterestBuilder.Dependency

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return InterestBuilder(SplashDependency()).createPresenter(parentViewGroup, this)
    }
}
