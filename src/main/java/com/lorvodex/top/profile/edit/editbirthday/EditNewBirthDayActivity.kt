/*
 * Hosts the birthday editor: it builds the router from a required EditCommonInfo extra, applies
 * the status bar style on creation, and plays paired enter and exit animations.
 */
package com.lorvodex.top.profile.edit.editbirthday

import android.os.Bundle
import android.view.ViewGroup
import app.core.controller.ComponentView
import app.profile.editdescription.callback.EditBirthdayBuilder
import app.profile.edit.model.EditCommonInfo
import app.time.StatusBarUtils
import app.base.HostActivity
import com.lorvodex.top.profile.R

class EditNewBirthDayActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        val commonInfo: EditCommonInfo? =
            intent.getParcelableExtra<EditCommonInfo>("edit_common_info_birthday_key")
        // The extra is required: the !! makes a missing or wrongly typed extra throw here, before
        // the builder runs.
        return EditBirthdayBuilder(BirthdayListener()).buildRouter(
            parentViewGroup,
            this,
            commonInfo!!
        )
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so it replaces the default closing
        // transition.
        overridePendingTransition(0, R.anim.widgets_anim_dialog_exit_formbottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(StatusBarUtils) { applyStatusBarStyle() }
        overridePendingTransition(R.anim.widgets_anim_dialog_enter_formbottom, R.anim.widgets_anim_hold);
    }

    class BirthdayListener : EditBirthdayBuilder.Dependency

}
