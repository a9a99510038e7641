/*
 * Arranges the crop editing screen by attaching child linkers to containers in its view. The play
 * button linker is built with the module, placed in the video play container and registered as a
 * child in onAttach, then taken out again in onDetach. The speed and transition linkers are
 * created only on first use and are swapped in and out of the slice edit container. The children
 * list decides whether a linker is already shown.
 */
package app.capa.edit.crop

import android.view.Gravity
import android.widget.FrameLayout
import app.capa.edit.crop.CropBuilder.CropComponent
import capa.videoedit.crop.speed.SpeedLinker
import capa.videoedit.crop.speed.SpeedLinkerImpl
import capa.videoedit.crop.transition.TransitionBuilder
import capa.videoedit.crop.transition.TransitionRouter
import capa.videoedit.play.PlayBtnLinkerBuilder
import capa.videoedit.play.PlayPresenter
import app.core.controller.ComponentView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropView
import xy.utils.device.DisplayUtils

class CropModule(view: CropView, controller: CropController, component: CropComponent) : ComponentView<CropView, CropController, CropModule, CropComponent>(view, controller, component) {

    /**
     * Built eagerly because onAttach always adds it.
     */
    private val playBtnLinker : PlayPresenter = PlayBtnLinkerBuilder(component).build(view)
    private val speedLinker: SpeedLinker by lazy {SpeedLinkerImpl(component).build(view) }
    private val transitionLinker : TransitionRouter by lazy { TransitionBuilder(component).createRouter(view) }

    override fun onAttach() {
        super.onAttach()
        // The button is a square sized by the same dimension resource for width and height, placed
        // at the bottom of the container.
        view.videoPlayContainer.addView(playBtnLinker.view,
                FrameLayout.LayoutParams(DisplayUtils.getDimensionPixelSize(CapaApplication.app, R.dimen.xhs_theme_dimension_48), DisplayUtils.getDimensionPixelSize(CapaApplication.app, R.dimen.xhs_theme_dimension_48)).apply {
                    gravity = Gravity.BOTTOM
                }
        )
        addChild(playBtnLinker)
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes onAttach in reverse, so the same play linker can be attached again later.
        view.videoPlayContainer.removeView(playBtnLinker.view)
        removeChild(playBtnLinker)
    }

    /**
     * Reading this also creates the transition linker if it does not exist yet, because the
     * property is lazy.
     */
    fun isTransitionAttached() = children.contains(transitionLinker)

    fun removeSpeedView() {
        // There is no presence check here, unlike the add methods.
        view.sliceEditContainer.removeView(speedLinker.view)
        removeChild(speedLinker)
    }

    fun removeTransitionView() {
        view.sliceEditContainer.removeView(transitionLinker.view)
        removeChild(transitionLinker)
    }

    fun addSpeedView() {
        // The guard stops a second add, since Android's addView throws if the view already has a
        // parent.
        if (children.contains(speedLinker)) return
        view.sliceEditContainer.addView(speedLinker.view)
        addChild(speedLinker)
    }

    fun addTransitionView() {
        if (children.contains(transitionLinker)) return
        view.sliceEditContainer.addView(transitionLinker.view)
        addChild(transitionLinker)
    }


}
