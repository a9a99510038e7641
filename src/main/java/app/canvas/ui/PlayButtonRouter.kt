/*
 * Builds a play-button presenter from the component when the router is created. On attach, its
 * view goes into the video play container and the presenter is registered as a child. On detach,
 * both steps are undone, so attach and detach calls need to alternate.
 */
package app.canvas.ui

import android.view.Gravity
import android.widget.FrameLayout
import app.core.controller.ComponentView
import capa.videoedit.play.PlayBtnLinkerBuilder
import capa.videoedit.play.PlayPresenter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasView
import xy.utils.device.DisplayUtils

class PlayButtonRouter(
    view: CanvasView,
    controller: CanvasController,
    component: CanvasBuilder.AppComponent
) : ComponentView<CanvasView, CanvasController, PlayButtonRouter,
        CanvasBuilder.AppComponent>(view, controller, component) {
    /**
     * Created once per router, so every attach and detach cycle reuses the same presenter and
     * view.
     */
    private val playBtnViewLinker: PlayPresenter = PlayBtnLinkerBuilder(component).build(view)
    override fun onAttach() {
        super.onAttach()
        // One dimension resource sets both width and height, so the button is square.
        val sizeRes = R.dimen.xhs_theme_dimension_48;
        val params =
            FrameLayout.LayoutParams(DisplayUtils.toPixel(CapaApplication.getApp(), sizeRes),
                DisplayUtils.toPixel(CapaApplication.getApp(), sizeRes))
        params.gravity = Gravity.BOTTOM
        // Index 0 places the button first among the container's children, beneath later siblings,
        // and the gravity above pins it to the bottom.
        view.findViewById<FrameLayout>(R.id.videoPlayContainer).addView(playBtnViewLinker.view, 0, params)
        addChild(playBtnViewLinker)
    }

    override fun onDetach() {
        super.onDetach()
        view.findViewById<FrameLayout>(R.id.videoPlayContainer).removeView(playBtnViewLinker.view)
        removeChild(playBtnViewLinker)
    }
}
