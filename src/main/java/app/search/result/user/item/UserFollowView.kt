package app.search.result.user.item

import android.view.View
import app.core.controller.ComponentView

/**
 * Ties the item's root View to its SearchUserItemController and SearchUserItemComponent.
 */
class UserFollowView(view: View, controller: SearchUserItemController, component: SearchUserItemHolder.SearchUserItemComponent) :
        ComponentView<View, SearchUserItemController, UserFollowView, SearchUserItemHolder.SearchUserItemComponent>(view, controller, component)
