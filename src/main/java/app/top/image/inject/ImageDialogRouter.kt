package app.top.image.inject

import app.core.controller.ComponentView
import app.top.image.inject.ImageDialogBuilder.ImageDialogComponent
import com.lorvodex.top.ui.dialog.image.TopImageView

/**
 * 图片查看弹窗锚点（Router）
 */
class ImageDialogRouter(
    view: TopImageView,
    controller: ImageDialogInteractor,
    component: ImageDialogComponent
) : ComponentView<TopImageView, ImageDialogInteractor, ImageDialogRouter, ImageDialogComponent>(view, controller, component) {

}
