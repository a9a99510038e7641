/*
 * Hosts the name-editing component, with bottom-dialog animations replacing the default activity
 * transitions on open and on finish.
 */
package com.lorvodex.top.profile.edit.editnickname

import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.profile.editname.EditNewNameBuilder
import app.time.StatusBarUtils
import com.lorvodex.top.profile.R

class EditNewNameActivity : HostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(StatusBarUtils) { applyStatusBarStyle() }
        // The first animation plays as this activity enters, and the second plays on the activity
        // it covers.
        overridePendingTransition(R.anim.widgets_anim_dialog_enter_formbottom, R.anim.widgets_anim_hold)
    }

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return EditNewNameBuilder(NewNameDelegate()).build(parentViewGroup, this)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so it overrides the default exit; 0 gives the revealed
        // activity no animation.
        overridePendingTransition(0, R.anim.widgets_anim_dialog_exit_formbottom)
    }

    class NewNameDelegate : EditNewNameBuilder.EditNewNameDependencies

}
