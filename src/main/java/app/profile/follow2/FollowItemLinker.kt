/*
 * Bundles one row's view, UserItemController and FollowItemComponent into the single object that
 * the item binder returns.
 */
package app.profile.follow2

import android.view.View
import app.core.controller.ComponentView

class FollowItemLinker(view: View,
                       controller: UserItemController,
                       component: FollowItemBuilder.FollowItemComponent) :
        ComponentView<View, UserItemController, FollowItemLinker, FollowItemBuilder.FollowItemComponent>(view, controller, component) {
}
