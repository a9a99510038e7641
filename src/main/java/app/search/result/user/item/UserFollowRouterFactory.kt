/*
 * Keeps the search-user dependencies and the adapter, so callers pass only the attach callbacks;
 * each createRouter call returns a new UserFollowRouter.
 */
package app.search.result.user.item

import app.core.controller.Linker2
import com.drakeet.multitype.MultiTypeAdapter

class UserFollowRouterFactory(private val dependency: SearchUserItemHolder.SearchUserItemDependencies,
                              private val adapter: MultiTypeAdapter) {
    fun createRouter(attachChild: (Linker2<*, *, *>) -> Unit,
                     isAttach: (Linker2<*, *, *>) -> Boolean): UserFollowRouter {
        // isAttach becomes the router's isAttached check.
        return UserFollowRouter(dependency, attachChild, isAttach, adapter)
    }

}
