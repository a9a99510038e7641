/*
 * Ties the image list view, its controller and the builder's component together through
 * ComponentView, adding no behavior of its own.
 */
package app.capa.imagelist.di

import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.imagelist.ImageListView
import app.core.controller.ComponentView

class ImageListPresenter(view: ImageListView, controller: ImageListController, component: ImageListBuilder.ImageListComponent) : ComponentView<ImageListView, ImageListController, ImageListPresenter, ImageListBuilder.ImageListComponent>(view, controller, component) {

}
