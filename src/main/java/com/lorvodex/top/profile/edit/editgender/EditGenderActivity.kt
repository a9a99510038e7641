/*
 * Hosts the gender editor the same way: its builder creates the component view, and custom
 * animations plus the status bar style frame the screen.
 */
package com.lorvodex.top.profile.edit.editgender

import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import editgender.di.EditGenderBuilder
import app.time.StatusBarUtils
import com.lorvodex.top.profile.R

class EditGenderActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // An empty anonymous Dependency, so the builder receives no overrides from here.
        return EditGenderBuilder(object : EditGenderBuilder.Dependency {}).build(
            parentViewGroup, this
        )
    }

    override fun finish() {
        super.finish()
        // Follows super.finish, so this exit animation takes the place of the default one.
        overridePendingTransition(0, R.anim.widgets_anim_dialog_exit_formbottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied after super.onCreate so the base activity is set up first.
        with(StatusBarUtils) { applyStatusBarStyle() }
        overridePendingTransition(
            R.anim.widgets_anim_dialog_enter_formbottom,
            R.anim.widgets_anim_hold
        )
    }
}
