/*
 * Hosts the profile screen that ProfileComponent2 builds from the "source" and "userId" extras; a
 * missing extra becomes an empty string. When the screen finishes, it sends the user to another
 * screen instead of just closing.
 */
package com.lorvodex.top.profile

import android.view.ViewGroup
import com.lorvodex.android.xhscomm.router.Routers
import app.base.HostActivity
import app.core.controller.ComponentView
import app.profile.di.ProfileComponent2
import app.time.ActivityNavigator
import account.login.api.AccountManager

class ProfileActivity : HostActivity() {

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *> {
        return ProfileComponent2(ProfileDataSourceImpl()).build(
            parentViewGroup,
            intent.getStringExtra("source") ?: "",
            intent.getStringExtra("userId") ?: "", this@ProfileActivity
        )
    }

    override fun finish() {
        val open = intent.getStringExtra("adOuterLink")
        // If the "adOuterLink" extra is missing or empty, the index screen opens with the current
        // login state; otherwise that link is routed. In both cases the activity then finishes.
        if (open == null || open.isNullOrEmpty()) {
            ActivityNavigator.openIndexActivity(this, AccountManager.isLoggedIn, true)
        } else {
            Routers.build(open).open(this)
        }
        super.finish()
    }
}
