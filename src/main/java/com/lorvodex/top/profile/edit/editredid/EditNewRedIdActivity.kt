/*
 * Hosts the RedId-editing component, opening and closing it with bottom-dialog animations in place
 * of the default transitions.
 */
package com.lorvodex.top.profile.edit.editredid

import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.time.StatusBarUtils
import com.lorvodex.top.profile.R
import profile.edit.redid.EditNewRedIdBuilder

class EditNewRedIdActivity : HostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(StatusBarUtils) { applyStatusBarStyle() }
        overridePendingTransition(R.anim.widgets_anim_dialog_enter_formbottom, R.anim.widgets_anim_hold)
    }

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // Unlike the name screen, this builder is driven through createRouter, and the delegate it
        // gets declares no members.
        return EditNewRedIdBuilder(RedIdDelegate()).createRouter(parentViewGroup, this)
    }

    override fun finish() {
        super.finish()
        // This must come after super.finish; the exit resource animates this activity leaving, and
        // 0 leaves the revealed one static.
        overridePendingTransition(0, R.anim.widgets_anim_dialog_exit_formbottom)
    }

    class RedIdDelegate : EditNewRedIdBuilder.EditNewRedIdDependency
}
