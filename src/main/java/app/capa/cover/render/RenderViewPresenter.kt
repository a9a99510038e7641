/*
 * Wraps a RenderViewView so callers can push a camera Frame into its GL texture renderer and get
 * the frame layout that holds the rendered image. Both views are looked up by id on each call, so
 * the layout must contain glView and innerContainerLayout.
 */
package app.capa.cover.render

import android.widget.FrameLayout
import app.camera.result.Frame
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.edit.GLTextureViewRenderer
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.render.RenderViewView

class RenderViewPresenter(view: RenderViewView) : ViewWrapper<RenderViewView>(view) {
    fun render(result: Frame) {
        view.findViewById<GLTextureViewRenderer>(R.id.glView).updateFrame(result)
    }

    /**
     * The container the rendered image sits in, sized to the image.
     */
    fun containerLayout(): FrameLayout {
        return view.findViewById(R.id.innerContainerLayout)
    }
}
