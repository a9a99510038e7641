/*
 * Ties the preview view, its ImagePostPreviewController and its ImagePostPreviewComponent together
 * by passing all three to ComponentView, with no behaviour of its own.
 */
package app.capa.imagepreview.view

import app.core.controller.ComponentView
import com.lorvodex.capa.top.feat.image.preview.CapaImagePostPreviewView

class ImagePreviewRouter(
    view: CapaImagePostPreviewView,
    controller: ImagePostPreviewController,
    component: ImagePostPreviewBuilder.ImagePostPreviewComponent
) : ComponentView<CapaImagePostPreviewView, ImagePostPreviewController, ImagePreviewRouter, ImagePostPreviewBuilder.ImagePostPreviewComponent>(
    view,
    controller,
    component
)
