/*
 * Hosts the user-list component with default transitions and no status bar change, unlike the edit
 * screens.
 */
package com.lorvodex.top.profile.follow

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.profile.follow.UserListBuilder

class UserListActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // The builder gets a new delegate each time this view is created.
        return UserListBuilder(UserListDelegate()).buildRouter(parentViewGroup, this)
    }

    /**
     * Declares no members; the builder gets ParentDependency as it stands.
     */
    class UserListDelegate : UserListBuilder.ParentDependency
}
