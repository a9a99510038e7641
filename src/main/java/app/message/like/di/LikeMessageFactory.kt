/*
 * Adapts LikeMessageBuilder to the ItemBinder contract. For each holder requested, it creates a
 * new builder from the shared dependency and forwards the parent and the row's update and
 * lifecycle streams, so every like row gets its own controller and component.
 */
package app.message.like.di

import android.view.ViewGroup
import app.entities2.NotificationItem
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

class LikeMessageFactory(dependency: LikeMessageBuilder.LikeMessageDependency) :
    ItemBinder<LikeMessageBuilder.LikeMessageDependency, NotificationItem, LikeMessageHolder>(
        dependency
    ) {
    override fun createLinker(
        parent: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): LikeMessageHolder {
        return LikeMessageBuilder(dependency)
            .createHolder(parent, updateObservable, lifecycleObservable)
    }
}
