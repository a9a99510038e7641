/*
 * Wires the album item cell view to its controller and component through ComponentView, adding no
 * behaviour or state of its own.
 */
package capa.album.content.item.di

import app.core.controller.ComponentView
import com.lorvodex.capa.top.feat.album.v2.content.item.CapaAlbumItemView

class AlbumItemRouter(
    view: CapaAlbumItemView,
    controller: AlbumItemController,
    component: AlbumItemBuilder.AlbumItemComponent
) : ComponentView<CapaAlbumItemView, AlbumItemController, AlbumItemRouter, AlbumItemBuilder.AlbumItemComponent>(view, controller, component)
