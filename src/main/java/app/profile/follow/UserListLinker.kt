/*
 * Builds the user list page's view link: once attached, it makes an item binder from the
 * component, passing addChild as its callback, and registers it on the controller's adapter for
 * User2 items.
 */
package app.profile.follow

import app.core.controller.ComponentView
import app.entities2.User2
import app.profile.follow2.FollowItemFactory
import com.lorvodex.top.profile.follow.UserListView

/**
 * 好友列表页面Linker
 */
class UserListLinker(
        view: UserListView,
        controller: FollowListController,
        component: UserListBuilder.UserListComponent
) : ComponentView<UserListView, FollowListController, UserListLinker, UserListBuilder.UserListComponent>(view, controller, component) {

    override fun onAttach() {
        super.onAttach()
        // 添加好友列表项绑定器
        FollowItemFactory(component).createAdapter(this::addChild).also { controller.adapter.register(User2::class.java, it) }
    }
}
