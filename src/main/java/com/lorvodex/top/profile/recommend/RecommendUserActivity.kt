/*
 * Hosts a screen whose content view RecommendUserBuilder builds, with an empty ParentComponent,
 * inside the parent ViewGroup that HostActivity supplies.
 */
package com.lorvodex.top.profile.recommend

import android.view.ViewGroup
import app.core.controller.ComponentView
import app.base.HostActivity

class RecommendUserActivity: HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        val builder = RecommendUserBuilder(object : RecommendUserBuilder.ParentComponent{})
        return builder.build(parentViewGroup, this)
    }
}
