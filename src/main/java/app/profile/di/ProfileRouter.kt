/*
 * Mounts two child routers on the profile screen when it attaches, both built from this router's
 * component. The user-info child goes first inside the app bar. The notes child goes into the
 * notes container, and its view also drives the tab strip.
 */
package app.profile.di

import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout
import app.core.controller.ComponentView
import app.profile.notes.di.ProfileNotesBuilder
import app.profile.userinfo.di.UserInfoBuilder
import com.lorvodex.top.profile.ProfileView
import com.lorvodex.top.profile.R
import com.lorvodex.widgets.XYTabLayout

class ProfileRouter(
    view: ProfileView, controller: ProfileController, component: ProfileComponent2.ProfileComponentBuilder
) : ComponentView<ProfileView, ProfileController, ProfileRouter, ProfileComponent2.ProfileComponentBuilder>(
    view, controller, component
) {

    override fun onAttach() {
        super.onAttach()
        val userInfoBuilder = UserInfoBuilder(component)

        val userInfoRouter = userInfoBuilder.createRouter(view.findViewById<AppBarLayout>(R.id.profileAppBarLayout))
        addChild(userInfoRouter)
        // Index 0 places the user-info view ahead of any views the app bar already holds.
        view.findViewById<AppBarLayout>(R.id.profileAppBarLayout).addView(userInfoRouter.view, 0)

        val notesBuilder = ProfileNotesBuilder(component)

        val notesRouter = notesBuilder.createRouter(view.findViewById<FrameLayout>(R.id.profileNotesContainer))

        view.findViewById<FrameLayout>(R.id.profileNotesContainer).addView(notesRouter.view)
        // The tab strip shows the pager's page titles and switches its pages, as home's tabs do.
        view.findViewById<XYTabLayout>(R.id.profileTabLayout).setupWithViewPager(notesRouter.view)

        // Unlike the user-info child, this child is added only after its view is mounted and bound
        // to the tab strip.
        addChild(notesRouter)
    }
}
