package app.search.result

import app.core.controller.ComponentView
import app.core.controller.Linker2
import app.entities2.User2
import app.model.SearchResultSection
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
    component: CommonPageBuilder.Component
) : ComponentView<ActivityContext, EngageBarController, ResultNoteLinker, CommonPageBuilder.Component>(
    view,
    controller,
    component
) {
    /**
     * Runs the base attach first, then maps each result item class to the binder that draws it, so
     * the adapter can render users, notes, dividers, empty states and footers.
     */
    override fun onAttach() {
        super.onAttach()

        val router = UserFollowRouterFactory(
            presenter,
            controller.adapter
        ).createRouter(this::attachChild, linker::contains)
        val noteDelegate = SearchNoteBuilder(presenter, controller.adapter).build(this::attachChild, linker::contains)
        val emptyBinder = EmptyBuilder(
            presenter
        ).build(this::attachChild)
        // Each builder gets attachChild so the linkers it creates become children of this linker.
        val footBinder = FootBuilder(presenter).build(this::attachChild)

        controller.adapter.register(User2::class.java, router)

        controller.adapter.registerDelegate(SearchResultSection::class.java, DividerDelegate())

        controller.adapter.register(ResultNote::class.java, noteDelegate)

        controller.adapter.register(EmptyData::class.java, emptyBinder)

        controller.adapter.register(FooterItem::class.java, footBinder)
    }

    /**
     * Adapter item builders receive this as a callback and do not call addChild directly.
     */
    private fun attachChild(child: Linker2<*, *, *>) {
        addChild(child)
    }
}
