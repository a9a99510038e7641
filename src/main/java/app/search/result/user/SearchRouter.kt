/*
 * Wires the result list's adapter when this router attaches by building one binder each for User2,
 * EmptyData and FooterItem rows and registering each binder by item class. Each builder gets a
 * callback that adds the linkers it produces as children of this router, so all three feed one
 * child list.
 */
package app.search.result.user

import app.core.controller.ComponentView
import app.entities2.User2
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import app.search.result.user.item.UserFollowRouterFactory
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData

class SearchRouter(
        view: SearchView2,
        controller: ResultUserController,
        component: NotePageBuilder.ResultUserComponent
) :
        ComponentView<SearchView2, ResultUserController, SearchRouter, NotePageBuilder.ResultUserComponent>(
                view, controller,
                component
        ) {
    override fun onAttach() {
        super.onAttach()
        // Besides the add callback, the user factory gets a ContainsPredicate over children that
        // reports whether a linker is already in that list.
        val userFollowRouter =
                UserFollowRouterFactory(component, controller.adapter).createRouter({ linker ->
                    addChild(linker)
                }, ContainsPredicate(children))
        val emptyAdapter = EmptyBuilder(component).createAdapter({ linker ->
            addChild(linker)
        })
        val footAdapter = FootBuilder(component).createAdapter({ linker ->
            addChild(
                    linker
            )
        })
        // Bind each item type of the result list to its binder
        controller.adapter.register(User2::class.java, userFollowRouter)
        controller.adapter.register(EmptyData::class.java, emptyAdapter)
        // Footer rows use the foot builder's adapter, whose linkers are also added as children
        // here.
        controller.adapter.register(FooterItem::class.java, footAdapter)
    }
}
