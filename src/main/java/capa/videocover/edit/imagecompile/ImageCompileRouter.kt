/*
 * Hosts three child routers, render, crop and float, inside the image-compile view. All three are
 * built from the shared component when this router is constructed. Their views enter the layout,
 * and the children attach, only later in onAttach, in a fixed order.
 */
package capa.videocover.edit.imagecompile

import android.widget.FrameLayout
import app.capa.cover.crop.ImageCropBuilder
import app.capa.cover.crop.ImageCropRouter
import app.capa.cover.imagefloat.ImageFloatBuilder
import app.capa.cover.imagefloat.ImageFloatRouter
import app.capa.cover.render.RenderViewBuilder
import app.capa.cover.render.RenderViewRouter
import app.core.controller.ComponentView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.ImageCompileView

class ImageCompileRouter(
    view: ImageCompileView,
    controller: ImageCompileController,
    component: ImageCompileBuilder.ImageCompileComponent
) : ComponentView<ImageCompileView, ImageCompileController, ImageCompileRouter, ImageCompileBuilder.ImageCompileComponent>(view, controller, component) {

    private val renderViewLinker: RenderViewRouter
    private val imageCropLinker: ImageCropRouter
    private val imageFloatLinker: ImageFloatRouter

    /**
     * Each child builder gets the component as its dependency source and this router's view as the
     * parent.
     */
    init {
        renderViewLinker = RenderViewBuilder(component).build(view)
        imageCropLinker = ImageCropBuilder(component).buildRouter(view)
        imageFloatLinker = ImageFloatBuilder(component).buildRouter(view)
    }

    /**
     * The layout must contain root_crop, and the child view must not already have a parent,
     * because ViewGroup.addView throws in that case.
     */
    private fun attachCropRouter() {
        view.findViewById<FrameLayout>(R.id.root_crop).addView(imageCropLinker.view)
        addChild(imageCropLinker)
    }

    /**
     * Same preconditions as the crop child, using the root_float container.
     */
    private fun attachFloatRouter() {
        view.findViewById<FrameLayout>(R.id.root_float).addView(imageFloatLinker.view)
        addChild(imageFloatLinker)
    }

    /**
     * Called from onAttach to add the render child's view to root_render and attach it as a child.
     */
    private fun attachRenderRouter() {
        view.findViewById<FrameLayout>(R.id.root_render).addView(renderViewLinker.view)
        addChild(renderViewLinker)
    }

    /**
     * Render goes in first, then crop, then float; each child's view is added to its container before the child
     * is attached.
     */
    override fun onAttach() {
        super.onAttach()
        attachRenderRouter()
        attachCropRouter()
        attachFloatRouter()
    }

}
