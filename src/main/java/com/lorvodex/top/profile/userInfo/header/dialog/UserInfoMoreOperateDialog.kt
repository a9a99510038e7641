/*
 * Shows the profile's more menu as a dialog. The builder makes the menu's router inside the
 * dialog's parent view, and onStart then pins the window to the bottom of the screen at full
 * width.
 */
package com.lorvodex.top.profile.userInfo.header.dialog

import android.view.Gravity
import android.view.ViewGroup
import app.base.HostActivity
import app.entities2.UserInfo
import app.foundation.Dialog2
import app.profile.header.dialog.di.MoreOperateItem
import app.profile.header.dialog.di.MoreOperateRouter
import app.profile.header.dialog.di.UserInfoMoreOperateBuilder
import io.reactivex.subjects.PublishSubject

/**
 * The profile's more menu at the bottom of the page; the tapped entry goes to [itemClicksSubject].
 */
class UserInfoMoreOperateDialog(
    activity: HostActivity,
    private val userInfo: UserInfo,
    private val itemClicksSubject: PublishSubject<MoreOperateItem>
) : Dialog2(activity) {

    /**
     * The builder gets an empty dependencies object, while the subject and userInfo go straight to
     * the router, so menu taps reach the subject's subscribers.
     */
    override fun createComponentView(parentViewGroup: ViewGroup): MoreOperateRouter =
        UserInfoMoreOperateBuilder(object : UserInfoMoreOperateBuilder.MoreOperateDependencies {})
            .buildRouter(parentViewGroup, this, itemClicksSubject, userInfo)

    override fun onStart() {
        super.onStart()
        // These settings are applied in onStart, after super.onStart, and each one is skipped when
        // the dialog has no window.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
