/*
 * Adapts FollowItemBuilder to the ItemBinder contract so rows can be created for NotificationItem
 * data.
 */
package message.follow.ui

import android.view.ViewGroup
import app.entities2.NotificationItem
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable
import message.follow.ui.FollowItemBuilder.FollowItemDependency

/**
 * @see [フォロー中メッセージのViewHolderのビルダー]
 */
class FollowItemFactory(dependency: FollowItemDependency) :
  ItemBinder<FollowItemDependency, NotificationItem, FollowItemView>(dependency) {

  /**
   * Makes a new builder per row from the shared dependency and delegates to it, passing
   * ItemBinder's streams through.
   */
  override fun createLinker(
    parent: ViewGroup,
    updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
    lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
  ): FollowItemView = FollowItemBuilder(dependency).buildItem(parent, updateObservable, lifecycleObservable)

}
