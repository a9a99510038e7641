/*
 * Switches a volume view between its regular layout and its video-template layout, and looks up
 * the two seek bars inside them. Each call looks up the views again with findViewById on the
 * wrapped view.
 */
package capa.music.volume.ui

import android.widget.RelativeLayout
import app.core.controller.ViewWrapper
import xy.utils.ext.showIf
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.post.editimage.AdjustConfigSeekBar
import com.lorvodex.capa.v2.components.music.linker.volume.VolumeView

class VolumeLayoutPresenter(view: VolumeView) : ViewWrapper<VolumeView>(view) {

    fun getTemplateSeekBar() = view.findViewById<AdjustConfigSeekBar>(R.id.templateSeekBar)
    
    fun getCombineSeekBar() = view.findViewById<AdjustConfigSeekBar>(R.id.combineSeekBar)

    /**
     * Exactly one of the two layouts is shown. The default false shows volumeLayout and hides
     * videoTemplateVolumeLayout, and true does the reverse.
     */
    fun updateLayoutVisibility(isTemplate: Boolean = false) {
        val volumeLayout: RelativeLayout = view.findViewById(R.id.volumeLayout)
        volumeLayout.showIf(!isTemplate)
        val videoTemplateVolumeLayout: RelativeLayout = view.findViewById(R.id.videoTemplateVolumeLayout)
        videoTemplateVolumeLayout.showIf(isTemplate)
    }
}
