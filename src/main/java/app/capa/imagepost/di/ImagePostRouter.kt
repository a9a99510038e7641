/*
 * Holds the image post view, controller and component, and packages operate items with the view's
 * context and the component into a data set for a bottom sheet.
 */
package app.capa.imagepost.di

import app.core.controller.ComponentView
import app.dialog.operate.sheet.OperateItem
import app.dialog.operate.sheet.PostDataSet
import com.lorvodex.capa.top.feat.image.post.CapaImagePostView

class ImagePostRouter(
    view: CapaImagePostView, controller: CapaImagePostController, component: ImagePostBuilder.Component
) : ComponentView<CapaImagePostView, CapaImagePostController, ImagePostRouter, ImagePostBuilder.Component>(view, controller, component) {

    fun buildDataSet(dataList: List<OperateItem>): PostDataSet {
        // Passing component gives the data set the component's activity and shared dialog callback
        // subject.
        return PostDataSet(view.context, dataList, component)
    }
}
