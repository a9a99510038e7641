package app.profile.userinfo.di

import app.core.controller.ViewWrapper
import app.profile.header.di.HeaderState
import com.lorvodex.top.profile.userInfo.ProfileUserInfoView
import com.lorvodex.top.profile.userInfo.header.ProfileHeaderView

/** The collapsing part of a profile's header: the user part under the toolbar. */
class UserInfoPresenter(view: ProfileUserInfoView) : ViewWrapper<ProfileUserInfoView>(view) {

    /**
     * The toolbar's mode for an app bar offset (0 or negative): how far the user part has scrolled
     * under the toolbar, collapsed once none of it shows below the toolbar.
     */
    fun headerState(offset: Int): HeaderState {
        val toolbarHeight = (0 until view.childCount).map { view.getChildAt(it) }
            .firstOrNull { it is ProfileHeaderView }?.height ?: 0
        val range = view.height - toolbarHeight
        val fraction = if (range <= 0) 0f else (-offset.toFloat() / range).coerceIn(0f, 1f)
        return HeaderState(range > 0 && fraction >= 1f, fraction)
    }
}
