package app.search.result.user.item

import android.view.View
import app.core.controller.ComponentView

/**
 * Ties the item's root View to its UserFollowController and SearchUserItemComponent.
 */
class UserFollowView(view: View, controller: UserFollowController, component: SearchUserItemHolder.SearchUserItemComponent) :
        ComponentView<View, UserFollowController, UserFollowView, SearchUserItemHolder.SearchUserItemComponent>(view, controller, component)
