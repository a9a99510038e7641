/*
 * Wires the profile video list's adapter when the view attaches, registering one binder per item
 * type so notes, the empty state and the footer can each be rendered. The empty and footer binders
 * come from builders given this component.
 */
package app.profile.videolist.di

import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ComponentView
import app.entities2.NoteItem
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData

class ProfileLinker(
        view: RecyclerView,
        controller: VideoListController,
        component: ProfileVideoListBuilder.VideoListComponent) : ComponentView<RecyclerView, VideoListController, ProfileLinker, ProfileVideoListBuilder.VideoListComponent>(view, controller, component){


    override fun onAttach() {
        super.onAttach()
        // register the binders for notes, the empty state and the footer
        val poolBinders = controller.adapter
        poolBinders.register(NoteItem::class.java, controller.noteItemBinder)
        // The lambda hands each child the builder creates to this ComponentView's addChild; the
        // footer builder below does the same.
        val emptyAdapter = EmptyBuilder(component)
                .createAdapter {addChild(it)}
        poolBinders.register(EmptyData::class.java, emptyAdapter)
        val footAdapter = FootBuilder(component)
                .createAdapter {addChild(it)}
        poolBinders.register(FooterItem::class.java, footAdapter)
    }
}
