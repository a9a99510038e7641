/*
 * Hosts the location editor by building its component view, keeping the default window transitions
 * and status bar because neither finish nor onCreate is overridden.
 */
package com.lorvodex.top.profile.edit.editlocation

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.profile.editlocation.di.EditLocationBuilder

class EditLocationActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return EditLocationBuilder(object : EditLocationBuilder.Dependency {}).build(
            parentViewGroup, this
        )
    }
}
