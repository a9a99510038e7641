/*
 * Activity hosting the video template screen: onCreate runs the base setup and then setupView, and
 * createComponentView builds a router from VideoTemplateBuilder. Overriding finish means every
 * exit from this screen first opens another page, either the ad link passed in or the index page.
 */
package com.lorvodex.capa.top.feat.template

import android.os.Bundle
import android.view.ViewGroup
import account.login.api.AccountManager
import app.base.HostActivity
import app.capa.tab.holder.item.TabItem
import app.core.controller.ComponentView
import app.time.ActivityNavigator
import capa.top.feat.template.di.VideoTemplateBuilder
import com.lorvodex.android.xhscomm.router.Routers
import io.reactivex.subjects.BehaviorSubject

class CapaVideoTemplateActivity : HostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
    }

    override fun finish() {
        // Open the ad's outer link if one was passed, otherwise go back to the index page
        val toPage = intent.getStringExtra("adOuterLink")
        // Both a missing extra and an empty string fall back to the index page.
        if (toPage.isNullOrEmpty()) {
            // The login flag is true when either the session is logged in or account info is
            // stored.
            ActivityNavigator.openIndexActivity(
                this,
                isLogin = AccountManager.isLoggedIn || AccountManager.hasAccountInfo(),
                true
            )
        } else {
            Routers.build(toPage).open(this)
        }
        // Called after navigation starts, so the next page is launched before this one closes.
        super.finish()
    }
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*,*,*,*>? {
        return VideoTemplateBuilder(object : VideoTemplateBuilder.VideoTemplateDependency {
            // Each call creates a new subject, so separate calls do not share events.
            override fun showGuideEvent(): BehaviorSubject<Any> = BehaviorSubject.create()
            override fun tabBarEvents(): BehaviorSubject<TabItem> = BehaviorSubject.create()
        }).buildRouter(parentViewGroup, this)
    }

}
