/*
 * Hosts the location detail editor, whose builder takes its own EditLocationDetailDependency, and
 * adds the same status bar style and open and close animations as the other edit screens.
 */
package com.lorvodex.top.profile.edit.editlocation.locationdetail

import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder
import app.time.StatusBarUtils
import com.lorvodex.top.profile.R

class EditLocationDetailActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // The empty anonymous object overrides no member of EditLocationDetailDependency.
        return EditLocationDetailBuilder(object : EditLocationDetailBuilder.EditLocationDetailDependency {}).build(
            parentViewGroup, this
        )
    }

    override fun finish() {
        super.finish()
        // This must follow super.finish so the exit animation replaces the default close
        // transition.
        overridePendingTransition(0, R.anim.widgets_anim_dialog_exit_formbottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(StatusBarUtils) { applyStatusBarStyle() }
        // Set in onCreate, these animations apply to the transition that opened this screen, and
        // the screen beneath plays the hold animation.
        overridePendingTransition(
            R.anim.widgets_anim_dialog_enter_formbottom,
            R.anim.widgets_anim_hold
        )
    }
}
