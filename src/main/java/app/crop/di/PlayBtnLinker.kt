/*
 * Places a play button, built by PlayBtnBuilder from the crop component, at the center of the
 * headContainer frame inside the wrapped LinearLayout. onAttach adds the button view and registers
 * it as a child, and onDetach removes both again.
 */
package app.crop.di

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import capa.videoedit.playbtn.PlayBtnBuilder
import app.core.controller.ComponentView
import app.crop.di.ScriptCropBuilder.CropComponent
import com.lorvodex.capa.lib.R

class PlayBtnLinker(
    view: LinearLayout,
    controller: CropController,
    component: CropComponent
) : ComponentView<LinearLayout, CropController, PlayBtnLinker, CropComponent>(
    view, controller, component
) {
    /**
     * Built once at construction, so the same button view is added and removed on each attach and
     * detach cycle.
     */
    private val playBtnLinker = PlayBtnBuilder(component).build(view)
    override fun onAttach() {
        super.onAttach()
        // 48 dp is converted to pixels with the system display metrics; at density 3.0 this gives
        // 144 px for both width and height.
        val w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt()
        val h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt()
        val lp = FrameLayout.LayoutParams(w, h)
        lp.gravity = Gravity.CENTER
        view.findViewById<FrameLayout>(R.id.headContainer).addView(playBtnLinker.view, lp)
        addChild(playBtnLinker)
    }

    override fun onDetach() {
        super.onDetach()
        view.findViewById<FrameLayout>(R.id.headContainer)
            .removeView(playBtnLinker.view)
        removeChild(playBtnLinker)
    }
}
