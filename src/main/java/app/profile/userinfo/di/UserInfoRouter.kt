/*
 * Router for the profile user-info section that, on attach, builds two child features from its own
 * component: the header, appended to the root view, and the user details, placed inside the
 * profileUserInfo LinearLayout.
 */
package app.profile.userinfo.di

import android.widget.LinearLayout
import app.core.controller.ComponentView
import app.profile.header.di.HeaderBuilder
import app.profile.di2.ProfileUserBuilder as UserInfoBuilder
import app.profile.userinfo.di.UserInfoBuilder as ProfileUserInfoBuilder
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.userInfo.ProfileUserInfoView

class UserInfoRouter(view: ProfileUserInfoView, controller: UserInfoController, component: ProfileUserInfoBuilder.UserInfoComponent) : ComponentView<ProfileUserInfoView, UserInfoController, UserInfoRouter, ProfileUserInfoBuilder.UserInfoComponent>(view, controller, component) {

    /**
     * UserInfoBuilder here is the import alias of ProfileUserBuilder; both builders take this
     * router's component as their dependency.
     */
    private val userBuilder = UserInfoBuilder(component)

    private val headerBuilder = HeaderBuilder(component)

    /**
     * Each attach builds and adds new child routers, and the header goes after the root's existing
     * children.
     */
    override fun onAttach() {
        super.onAttach()
        headerBuilder.buildRouter(view).also {
            addChild(it)
            view.addView(it.view)
        }
        userBuilder.createRouter(view.findViewById<LinearLayout>(R.id.profileUserInfo)).also {
            addChild(it)
            view.findViewById<LinearLayout>(R.id.profileUserInfo).addView(it.view)
        }
    }
}
