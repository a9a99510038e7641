/*
 * Hosts the description editor by building its component view into the parent group, and gives it
 * custom open and close animations plus the shared status bar style.
 */
package com.lorvodex.top.profile.edit.editdescription

import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.profile.editdescription.ui.EditDescriptionBuilder
import app.time.StatusBarUtils
import com.lorvodex.top.profile.R

class EditDescriptionActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // The Dependency is an empty anonymous object, so this screen overrides none of its
        // members.
        return EditDescriptionBuilder(object : EditDescriptionBuilder.Dependency {}).build(
            parentViewGroup, this
        )
    }

    override fun finish() {
        super.finish()
        // This runs right after super.finish, so the exit animation replaces the default one, and
        // 0 leaves the revealed screen unanimated.
        overridePendingTransition(0, R.anim.widgets_anim_dialog_exit_formbottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(StatusBarUtils) { applyStatusBarStyle() }
        overridePendingTransition(
            R.anim.widgets_anim_dialog_enter_formbottom,
            R.anim.widgets_anim_hold
        )

    }
}
