/*
 * Wires the album entrance view to its controller and its EntranceComponentBuilder through
 * ComponentView, adding no behaviour or state of its own.
 */
package capa.album.entrance

import app.core.controller.ComponentView
import com.lorvodex.capa.top.feat.album.v2.entrance.CapaAlbumEntranceView

class AlbumEntranceRouter(
    view: CapaAlbumEntranceView,
    controller: AlbumEntranceController,
    component: EntranceComponent.EntranceComponentBuilder
) : ComponentView<CapaAlbumEntranceView, AlbumEntranceController, AlbumEntranceRouter, EntranceComponent.EntranceComponentBuilder>(view, controller, component)
