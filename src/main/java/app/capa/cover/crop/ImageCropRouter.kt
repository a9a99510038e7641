/*
 * Holds the view, controller and component produced by ImageCropBuilder.buildRouter and passes
 * them unchanged to ComponentView.
 */
package app.capa.cover.crop

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropView

class ImageCropRouter(view: ImageCropView,
                      controller: ImageCropController,
                      component: ImageCropBuilder.ImageCropComponent):
    ComponentView<ImageCropView, ImageCropController, ImageCropRouter, ImageCropBuilder.ImageCropComponent>(view, controller, component)
