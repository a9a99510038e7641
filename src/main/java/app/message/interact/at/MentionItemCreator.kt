/*
 * Plugs mention rows into the list's ItemBinder hook: when the list needs a holder for a
 * NotificationItem, createLinker builds a row from the stored dependency and returns its
 * ListNodeRouter.
 */
package app.message.interact.at

import android.view.ViewGroup
import app.entities2.NotificationItem
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

internal class MentionItemCreator constructor(dependency: MentionItemBuilder.MentionItemDependency) :
    ItemBinder<MentionItemBuilder.MentionItemDependency, NotificationItem, ListNodeRouter>(
        dependency
    ) {
    override fun createLinker(
        parent: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): ListNodeRouter {
        // A new builder per call; the update and lifecycle streams pass through unchanged.
        return MentionItemBuilder(dependency).buildHolder(
            parent,
            updateObservable,
            lifecycleObservable
        )
    }

}
