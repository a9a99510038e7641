/*
 * Groups the container view, its controller and their Dagger component into one router by passing
 * all three to ComponentView.
 */
package app.capa.cover.imagefloat

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerView

class ImageFloatRouter(view: ImageFloatContainerView,
                       controller: ImageFloatContainerController,
                       component: ImageFloatBuilder.ImageFloatComponent) : ComponentView<ImageFloatContainerView, ImageFloatContainerController, ImageFloatRouter, ImageFloatBuilder.ImageFloatComponent>(view, controller, component)
