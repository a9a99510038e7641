/*
 * Hosts the settings screen. SettingsBuilder's buildRouter, given an empty Callback2 dependency,
 * creates the component view inside the supplied parent view group.
 */
package com.lorvodex.top.settings

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.settings.ui.SettingsBuilder

class SettingsActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? =
        SettingsBuilder(Callback2()).buildRouter(parentViewGroup, this)

    class Callback2 : SettingsBuilder.Dependency {

    }

}
