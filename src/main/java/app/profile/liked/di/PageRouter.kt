/*
 * Wires the liked-list adapter when the router attaches, registering one binder for each row type
 * it can show: notes, the empty state, the footer and plain styled text.
 */
package app.profile.liked.di

import android.text.SpannableString
import app.core.controller.ComponentView
import app.entities2.NoteItem
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData

class PageRouter constructor(view: PageView,
                             controller: PageController,
                             component: PageBuilder.PageComponent)
    : ComponentView<PageView, PageController, PageRouter, PageBuilder.PageComponent>(view, controller, component) {

    override fun onAttach() {
        // The parent's attach logic runs before any binders are registered.
        super.onAttach()
        controller.adapter.register(NoteItem::class.java, controller.noteItemBinder)

        val emptyAdapter = EmptyBuilder(component)
                .createAdapter { addChild(it) }
        controller.adapter.register(EmptyData::class.java, emptyAdapter)

        val footAdapter = FootBuilder(component)
                .createAdapter { addChild(it) }
        controller.adapter.register(FooterItem::class.java, footAdapter)

        // Styled text rows are bound by the controller's textBinder.
        controller.adapter.register(SpannableString::class.java, controller.textBinder)
    }
}
