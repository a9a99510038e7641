/*
 * Ties an AlbumView, its AlbumController and the album Dagger component into one ComponentView.
 */
package app.capa.album.di

import app.core.controller.ComponentView
import com.lorvodex.capa.top.feat.album.AlbumView

class AlbumRouter(view: AlbumView, controller: AlbumController, component: AlbumBuilder.AlbumComponent) :
        ComponentView<AlbumView, AlbumController, AlbumRouter, AlbumBuilder.AlbumComponent>(view, controller, component)
