/*
 * Routes the follow feed. Once attached, it builds a footer binder from its component and
 * registers that binder with the controller's adapter for FooterItem rows. Each child linker the
 * binder creates becomes a child of this router.
 */
package app.index.follow.di

import app.core.controller.ComponentView
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import app.index.follow.di.FollowFeedBuilder.FollowFeedComponent
import com.telnono.index.home.follow.IndexFollowFeedView

class FollowFeedRouter(
    view: IndexFollowFeedView,
    controller: FollowFeedController,
    component: FollowFeedComponent,
) : ComponentView<IndexFollowFeedView, FollowFeedController, FollowFeedRouter, FollowFeedComponent>(view, controller, component) {
    
    override fun onAttach() {
        super.onAttach()
        // The component acts as the footer's dependency.
        val builder = FootBuilder(component)
        // The footer binder hands the child linkers it creates back to this router
        builder.createAdapter {
            addChild(it)
        }.apply {
            controller.adapter.register(FooterItem::class.java, this)
        }
    }
}
