/*
 * Finds the bgm panel's cancel, save, music-tab and volume-tab widgets by id inside the wrapped
 * BgmLayoutView. It hands them back either as widgets or as throttled clicks. Each call repeats
 * the lookup, since nothing is cached.
 */
package app.music.linker.bgm

import android.widget.ImageView
import app.core.controller.ViewWrapper
import app.modules.ui.ext.reset
import xy.utils.ext.throttleClicks
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.components.music.linker.BgmLayoutView
import com.lorvodex.capacore.widget.CapaTextWithIndicator

class BgmLayoutHolder(view: BgmLayoutView) : ViewWrapper<BgmLayoutView>(view) {

    /**
     * The search starts at the wrapped view itself, so it returns that view when its own id is
     * bgmRoot.
     */
    fun getBgmLayout() =
        view.findViewById<BgmLayoutView>(R.id.bgmRoot)

    fun cancelClicks() = view.findViewById<ImageView>(R.id.cancelIv).throttleClicks()

    fun resetVolumeTab() = view.findViewById<CapaTextWithIndicator>(R.id.tabVolume).reset()

    fun getMusicTab() = view.findViewById<CapaTextWithIndicator>(R.id.tabMusic)

    fun saveClicks() = view.findViewById<ImageView>(R.id.saveIv).throttleClicks()

    fun volumeTabClicks() = view.findViewById<CapaTextWithIndicator>(R.id.tabVolume).throttleClicks()

    fun getVolumeTab() = view.findViewById<CapaTextWithIndicator>(R.id.tabVolume)

    fun musicTabClicks() = view.findViewById<CapaTextWithIndicator>(R.id.tabMusic).throttleClicks()

}
