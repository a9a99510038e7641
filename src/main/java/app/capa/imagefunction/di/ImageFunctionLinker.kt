/*
 * Ties the image-function view, controller and component together. When attached, it creates one
 * router each for the text-style list and the image list, builds them from the shared component
 * and registers them with addChild. Each child is found by id inside this view.
 */
package app.capa.imagefunction.di

import app.capa.imagelist.di.ImageListBuilder
import capa.cover.edit.textstyle.view.TextStyleListBuilder
import app.core.controller.ComponentView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.ImageFunctionView
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.imagelist.ImageListView
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.textstyle.TextStyleListView

class ImageFunctionLinker(
    view: ImageFunctionView,
    controller: ImageFunctionController,
    component: ImageFunctionBuilder.ImageFunctionComponent,
) : ComponentView<
        ImageFunctionView,
        ImageFunctionController,
        ImageFunctionLinker,
        ImageFunctionBuilder.ImageFunctionComponent
        >(view, controller, component) {

    private fun initImageList() {
        addChild(ImageListBuilder(component).createRouter(view, view.findViewById<ImageListView>(R.id.imageListRv)))
    }

    private fun initTextStyleList() {
        addChild(TextStyleListBuilder(component).createRouter(view, view.findViewById<TextStyleListView>(R.id.textStyleRv)))
    }

    override fun onAttach() {
        // The base attach runs first, and only then are the children created. The text-style list
        // is added before the image list.
        super.onAttach()
        initTextStyleList()
        initImageList()
    }
}
