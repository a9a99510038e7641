/*
 * Supplies the feedback screen: createComponentView builds a FeedBackBuilder from an empty module
 * object and returns the router it creates for the parent ViewGroup and this activity.
 */
package com.lorvodex.top.feedback

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.feedback.di.FeedBackBuilder

/**
 * 反馈页
 */
class FeedBackActivity : HostActivity() {

    /**
     * Has no body; it only gives FeedBackBuilder an ActivityModule instance.
     */
    internal class FeedBackActivityFactory : FeedBackBuilder.ActivityModule

    //----------------------------------------------方法区--------------------------------------------
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? =
        FeedBackBuilder(FeedBackActivityFactory()).createRouter(
            parentViewGroup,
            this
        )

}
