/*
 * Gives the area-crop screen its child views: the display area, play button, video surface and
 * crop overlay. Each one is looked up by id on the wrapped AreaCropView.
 */
package app.crop.edit.area

import android.widget.FrameLayout
import android.widget.ImageView
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.imagescale.ucrop.widegt.OverlayView
import com.lorvodex.capa.v2.feature.crop.CroppingVideoView
import com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropView

class AreaCropPresenter(view: AreaCropView) : ViewWrapper<AreaCropView>(view) {
    /**
     * Each getter calls findViewById again every time; nothing is cached.
     */
    fun getCropShowArea() = view.findViewById<FrameLayout>(R.id.cropShowArea)
    fun getPlayBtn() = view.findViewById<ImageView>(R.id.videoCropPlayBtn)
    fun getTextureView() = view.findViewById<CroppingVideoView>(R.id.textureView)
    fun getOverlayView() = view.findViewById<OverlayView>(R.id.overlayView)
}
