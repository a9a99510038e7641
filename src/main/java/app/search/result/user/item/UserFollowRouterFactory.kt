package app.search.result.user.item

import app.core.controller.Linker2
import l.h.a.h_2

/**
 * Builds a UserFollowRouter per call, passing the same dependency and adapter into each one.
 */
class UserFollowRouterFactory(private val dependency: SearchUserItemHolder.SearchUserItemDependencies,
                              private val adapter: h_2) {
    fun createRouter(attachChild: (Linker2<*, *, *>) -> Unit,
                     isAttach: (Linker2<*, *, *>) -> Boolean): UserFollowRouter {
        return UserFollowRouter(dependency, attachChild, isAttach, adapter)
    }

}
