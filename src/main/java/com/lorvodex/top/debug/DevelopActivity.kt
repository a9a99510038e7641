/*
 * Supplies the developer settings screen: createComponentView builds a DevelopBuilder from an
 * empty dependency object and returns the router it creates for the parent ViewGroup and this
 * activity.
 */
package com.lorvodex.top.debug

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.develop.DevelopBuilder

/**
 * 开发者设置页
 */
class DevelopActivity : HostActivity() {

    /**
     * Has no body; it only gives DevelopBuilder a DevelopDependency instance.
     */
    internal class DevelopActivityFactory : DevelopBuilder.DevelopDependency

    //----------------------------------------------方法区--------------------------------------------
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? =
        DevelopBuilder(DevelopActivityFactory()).createRouter(
            parentViewGroup,
            this
        )

}
