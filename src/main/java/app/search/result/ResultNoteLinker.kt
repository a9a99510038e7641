/*
 * Sets up the search result list's adapter when this linker attaches, after super.onAttach(). It
 * builds a delegate for each item type (users, dividers, more-user entries, notes, empty state,
 * footer) and registers each one with its item class on the controller's adapter. The builders
 * receive attachChild, so the child linkers they create are added under this linker. The user
 * router and the note delegate also get a ContainsPredicate over those children.
 */
package app.search.result

import app.core.controller.ComponentView
import app.core.controller.Linker2
import app.entities2.User2
import app.search.item.DividerItem
import app.search.item.MoreUserItem
import app.search.result.item.MoreUserDelegate
import app.search.result.user.ContainsPredicate
import app.search.note.list.SearchNoteBuilder
import app.search.result.item.DividerDelegate
import app.search.result.user.item.UserFollowRouterFactory
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData
import com.telnono.search.entities.ResultNote

class ResultNoteLinker(
    view: ActivityContext,
    controller: EngageBarController,
    component: CommonPageBuilder.SearchComponent
) : ComponentView<ActivityContext, EngageBarController, ResultNoteLinker, CommonPageBuilder.SearchComponent>(
    view,
    controller,
    component
) {
    override fun onAttach() {
        super.onAttach()

        val router = UserFollowRouterFactory(
            component,
            controller.adapter
        ).createRouter(this::attachChild, ContainsPredicate(children))
        val noteDelegate = SearchNoteBuilder(component, controller.adapter).build(this::attachChild, ContainsPredicate(children))
        val emptyBinder = EmptyBuilder(
            component
        ).createAdapter(this::attachChild)
        val footBinder = FootBuilder(component).createAdapter(this::attachChild)
        val moreUserDelegate = MoreUserDelegate()

        controller.adapter.register(User2::class.java, router)

        controller.adapter.register(DividerItem::class.java, DividerDelegate())

        controller.adapter.register(MoreUserItem::class.java, moreUserDelegate)
        // The controller gets its click stream from the same delegate instance that was just
        // registered for MoreUserItem rows.
        controller.bindMoreUsers(moreUserDelegate.itemClicks)

        controller.adapter.register(ResultNote::class.java, noteDelegate)

        controller.adapter.register(EmptyData::class.java, emptyBinder)

        controller.adapter.register(FooterItem::class.java, footBinder)
    }

    /**
     * Passed to the builders as a callback, so their child linkers are added to this linker
     * through addChild.
     */
    private fun attachChild(child: Linker2<*, *, *>) {
        addChild(child)
    }
}
