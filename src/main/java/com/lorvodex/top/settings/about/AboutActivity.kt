/*
 * Hosts the about screen. AboutBuilder, given an empty Callback2 dependency, builds the component
 * view inside the supplied parent view group and this activity.
 */
package com.lorvodex.top.settings.about

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.settings.about.AboutBuilder

class AboutActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? =
        AboutBuilder(Callback2()).build(parentViewGroup, this)

    class Callback2 : AboutBuilder.Dependency {

    }

}
