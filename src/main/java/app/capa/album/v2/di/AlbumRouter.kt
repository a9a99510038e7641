/*
 * Attaches the album screen's two child screens, an entrance and a content area. Each is built
 * from this router's component and added to the album view.
 */
package app.capa.album.v2.di

import app.core.controller.ComponentView
import capa.album.content.di.ContentComponent
import capa.album.entrance.EntranceComponent
import com.lorvodex.capa.top.feat.album.v2.CapaAlbumView

class AlbumRouter(view: CapaAlbumView, controller: CapaAlbumController, component:AlbumBuilder.AlbumComponent):ComponentView<CapaAlbumView,CapaAlbumController,AlbumRouter,AlbumBuilder.AlbumComponent>(view, controller, component) {

    override fun onAttach() {
        super.onAttach()
        // 选择入口器
        val entranceRouter = EntranceComponent( component).build(view)
        view.addEntranceView(entranceRouter.view)
        // Registered as a child after its view is placed; the entrance view is added before the
        // content view.
        addChild(entranceRouter)
        // 内容层
        val contentRouter = ContentComponent( component).build(view)
        view.addContentView(contentRouter.view)
        addChild(contentRouter)
    }

}
