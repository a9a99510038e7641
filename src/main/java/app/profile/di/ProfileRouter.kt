package app.profile.di

import com.google.android.material.appbar.AppBarLayout
import app.core.controller.ComponentView
import app.profile.di2.ProfileUserBuilder
import com.lorvodex.top.profile.ProfileView
import com.lorvodex.top.profile.R

class ProfileRouter(
    view: ProfileView, controller: ProfileController, component: ProfileComponent2.ProfileComponentBuilder
) : ComponentView<ProfileView, ProfileController, ProfileRouter, ProfileComponent2.ProfileComponentBuilder>(
    view, controller, component
) {

    override fun onAttach() {
        super.onAttach()
        // The user part of the header (name, counts, follow); the toolbar header and the notes
        // tabs (UserInfoBuilder, ProfileNotesBuilder) are not in the build yet.
        val userInfoBuilder = ProfileUserBuilder(component)

        // The AppBarLayout is looked up by id on each use; both lookups must resolve to the same
        // view.
        val userInfoRouter = userInfoBuilder.createRouter(view.findViewById<AppBarLayout>(R.id.profileAppBarLayout))
        addChild(userInfoRouter)
        // Index 0 puts the user-info view before any children the AppBarLayout already holds.
        view.findViewById<AppBarLayout>(R.id.profileAppBarLayout).addView(userInfoRouter.view, 0)
    }
}
