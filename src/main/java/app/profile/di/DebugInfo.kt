package app.profile.di

import app.core.controller.ViewWrapper
import com.lorvodex.top.profile.ProfileView

/**
 * The profile page's presenter (its components name it DebugInfo): shows or hides the page.
 */
class DebugInfo(view: ProfileView) : ViewWrapper<ProfileView>(view) {

    fun show(isShow: Boolean) = view.setShowIf(isShow)
}
