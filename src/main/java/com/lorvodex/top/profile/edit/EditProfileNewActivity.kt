/*
 * Hosts the profile editing screen: it reads the isBrandAccount extra, defaulting to false when
 * absent, and builds the component view from EditProfileBuilder with an empty dependency listener.
 */
package com.lorvodex.top.profile.edit

import android.view.ViewGroup
import app.core.controller.ComponentView
import profile.edit.EditProfileBuilder
import app.base.HostActivity

class EditProfileNewActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        val isBrandAcc = intent.getBooleanExtra("isBrandAccount", false)
        return EditProfileBuilder(ProfileListener()).build(parentViewGroup, this, isBrandAcc)
    }

    class ProfileListener : EditProfileBuilder.EditProfileDependency

}
