/*
 * Registers, on attach, a per-row scope factory for AlbumMediaItem rows on the controller's
 * adapter, built from this component.
 */
package capa.album.content.di

import capa.album.content.item.di.AlbumMediaItem
import capa.album.content.item.di.ScopeFactory
import app.core.controller.ComponentView

class AlbumContentLinker(
    view: CapaAlbumContentView,
    controller: CapaAlbumContentController,
    component: ContentComponent.AddTextInjector
) : ComponentView<
        CapaAlbumContentView,
        CapaAlbumContentController,
        AlbumContentLinker,
        ContentComponent.AddTextInjector
        >(view, controller, component) {

    override fun onAttach() {
        super.onAttach()
        // The two callbacks let each row scope attach itself as a child here and check whether it
        // already is one.
        controller.adapter.register(
            AlbumMediaItem::class.java,
            ScopeFactory(component).createItemScope(
                this::addChild,
                { children.contains(it) }
            )
        )
    }
}
