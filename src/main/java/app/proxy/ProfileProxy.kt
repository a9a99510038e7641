package app.proxy

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import profile.ProfileDataSource

/** What the profile module's proxy serves: a user's profile page hosted by another screen. */
interface ProfileProxy {

    fun createProfile(
        parentComponent: ProfileDataSource,
        parentViewGroup: ViewGroup,
        source: String,
        userId: String,
        activity: HostActivity
    ): ComponentView<*, *, *, *>?
}
