package profile

import android.content.Context
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView

/**
 * What the profile module offers other screens: a user's profile page, or null when the module has
 * none to give.
 */
interface ProfileComponent {

    fun createProfile(parentComponent: ProfileDataSource, parentViewGroup: ViewGroup, source: String, userId: String, activity: HostActivity): ComponentView<*, *, *, *>?

    fun onContextReady(context: Context?)
}
