/*
 * Routes the cover-edit screen and mounts its four child screens. At construction it asks each
 * child builder for a router, passing the shared component and the root view. When attached, it
 * places each child's view into its own container in the layout and registers the child with
 * addChild. The child routers exist from construction, but their views join the hierarchy only on
 * attach.
 */
package app.capa.coveredit

import android.widget.FrameLayout
import app.capa.coveredit.CoverEditBuilder.CoverEditComponent
import app.capa.imagefunction.di.ImageFunctionBuilder
import app.capa.imagefunction.di.ImageFunctionLinker
import app.core.controller.ComponentView
import capa.cover.edit.pagejump.di.PageJumpBuilder
import capa.cover.edit.pagejump.di.PageJumpLinker
import capa.videocover.edit.guide.EditGuideBuilder
import capa.videocover.edit.guide.EditGuideRouter
import capa.videocover.edit.imagecompile.ImageCompileBuilder
import capa.videocover.edit.imagecompile.ImageCompileRouter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.CoverEditView

class CoverEditRouter(
    view: CoverEditView,
    controller: CoverEditController,
    component: CoverEditComponent
) :
    ComponentView<CoverEditView, CoverEditController, CoverEditRouter, CoverEditComponent>(
        view,
        controller,
        component
    ) {

    private val guideLinker: EditGuideRouter
    private val pageJumpLinker: PageJumpLinker
    private val imageCompileLinker: ImageCompileRouter
    private val imageFunctionLinker: ImageFunctionLinker

    /**
     * The component implements every child builder's dependency interface, so one object serves
     * all four.
     */
    init {
        guideLinker = EditGuideBuilder(component).createRouter(view)
        pageJumpLinker = PageJumpBuilder(component).buildPageJumpRouter(view)
        imageCompileLinker = ImageCompileBuilder(component).buildRouter(view)
        imageFunctionLinker = ImageFunctionBuilder(component).buildController(view)
    }

    /**
     * A view can have only one parent, so this must run once per router instance. A second run
     * would make addView throw.
     */
    private fun bindLinkerViews() {
        view.findViewById<FrameLayout>(R.id.editGuideContainer)
            .addView(guideLinker.view)
        addChild(guideLinker)

        view.findViewById<FrameLayout>(R.id.pageJumpLayout)
            .addView(pageJumpLinker.view)
        addChild(pageJumpLinker)

        view.findViewById<FrameLayout>(R.id.coverCompileLayout)
            .addView(imageCompileLinker.view)
        addChild(imageCompileLinker)

        view.findViewById<FrameLayout>(R.id.coverFunctionLayout)
            .addView(imageFunctionLinker.view)
        addChild(imageFunctionLinker)
    }

    /**
     * super.onAttach runs first, then the children are mounted.
     */
    override fun onAttach() {
        super.onAttach()
        bindLinkerViews()
    }


}
