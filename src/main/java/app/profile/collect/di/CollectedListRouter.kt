/*
 * Fills the controller's typePool when the router attaches, pairing each item class with the
 * binder that renders it. Note items and SpannableStrings use binders the controller already
 * holds. Empty-state and footer binders come from their builders, created with this router's
 * component.
 */
package app.profile.collect.di

import android.text.SpannableString
import app.core.controller.ComponentView
import app.entities2.NoteItem
import app.profile.collect.di.CollectedListBuilder.CollectedListComponent
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData
import com.lorvodex.top.profile.notes.collect.ProfileCollectedListView

class CollectedListRouter(view: ProfileCollectedListView, controller: CollectedListController, component: CollectedListComponent) : ComponentView<ProfileCollectedListView, CollectedListController, CollectedListRouter, CollectedListComponent>(view, controller, component) {
    override fun onAttach() {
        super.onAttach()

        // Registration happens in onAttach, so these types only have binders once the router is
        // attached.
        controller.typePool.register(NoteItem::class.java, controller.noteDependency)

        // The lambda adds whatever the builder hands it as a child of this router. The footer
        // builder below does the same.
        val emptyAdapter = EmptyBuilder(component).createAdapter { addChild(it) }
        controller.typePool.register(EmptyData::class.java, emptyAdapter)

        val footAdapter = FootBuilder(component).createAdapter { addChild(it) }
        controller.typePool.register(FooterItem::class.java, footAdapter)

        controller.typePool.register(SpannableString::class.java, controller.spannableDependency)
    }
}
