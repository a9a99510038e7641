/*
 * Binds NotificationItem rows in a recycler list by passing router construction to
 * CommentItemFactory.
 */
package l.w.c.m.comment

import android.view.ViewGroup
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import app.entities2.NotificationItem
import io.reactivex.Observable

class MemberNodeBuilder(dependency : CommentItemFactory.CommentItemDependency) : ItemBinder<CommentItemFactory.CommentItemDependency, NotificationItem, MemberNodeRouter>(dependency) {

    override fun createLinker(parent : ViewGroup, updateObservable : Observable<Triple<() -> Int, NotificationItem, Any?>>, lifecycleObservable : Observable<Pair<LifecycleEvent, Int>>) : MemberNodeRouter {
        // Each call creates a new factory with the same dependency, so every row gets its own
        // router wired to the given update and lifecycle streams.
        return CommentItemFactory(dependency).buildRouter(parent, updateObservable, lifecycleObservable)
    }
}
