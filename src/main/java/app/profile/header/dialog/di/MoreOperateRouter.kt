/*
 * Ties the inflated more-operate view, its interactor and its component together, adding nothing
 * beyond the ComponentView base.
 */
package app.profile.header.dialog.di

import app.core.controller.ComponentView
import com.lorvodex.top.profile.userInfo.header.dialog.UserInfoMoreOperateView

class MoreOperateRouter(
    view: UserInfoMoreOperateView,
    controller: MoreOperateInteractor,
    component: UserInfoMoreOperateBuilder.MoreOperateComponent
) : ComponentView<UserInfoMoreOperateView, MoreOperateInteractor, MoreOperateRouter, UserInfoMoreOperateBuilder.MoreOperateComponent>(
    view,
    controller,
    component
) {
}
