package app.music.linker.bgm

import android.widget.FrameLayout
import app.core.controller.ComponentView
import app.capa.bgm.injection.BgmModule
import capa.music.crop.wave.MusicCropBuilder
import capa.music.crop.wave.MusicCropRouter
import capa.music.volume.ui.VolumeLinkerImpl
import xy.utils.ext.showIf
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.components.music.linker.BgmLayoutView
import com.lorvodex.capa.v2.components.music.linker.bgm.BgmView
import com.lorvodex.capa.v2.components.music.linker.volume.VolumeView

/**
 * Hosts the bgm and volume panels in one content layout, switching between them by visibility.
 */
class BgmLayoutLinker(view: BgmLayoutView, controller: BgmLayoutController, component: BgmLayoutBuilder.BgmLayoutComponent) :
    ComponentView<BgmLayoutView, BgmLayoutController, BgmLayoutLinker, BgmLayoutBuilder.BgmLayoutComponent>(view, controller, component) {

    /**
     * Both child linkers are built eagerly at construction, even if never shown.
     */
    private val bgmLinker = BgmModule(component).build(view)
    private val volumeLinker = VolumeLinkerImpl(component).build(view)

    fun showBgm() {
        if (bgmLinker in children) {
            setBgmVisible(true)
        } else {
            // The child linker's view is attached only on first show; later shows just toggle
            // visibility, so the view is never added twice.
            view.findViewById<FrameLayout>(R.id.contentLayout).addView(bgmLinker.view)
            // Attaching the view before setBgmVisible means the loop sees it and marks it visible
            // while hiding siblings.
            addChild(bgmLinker)
            setBgmVisible(true)
        }
    }

    fun showVolume() {
        if (volumeLinker in children) {
            setVolumeVisible(true)
        } else {
            view.findViewById<FrameLayout>(R.id.contentLayout).addView(volumeLinker.view)
            addChild(volumeLinker)
            setVolumeVisible(true)
        }
    }

    /** The crop of the video's music, built afresh each time it opens, over the host's panels. */
    private var cropLinker: MusicCropRouter? = null

    fun showCrop() {
        hideCrop()
        val crop = MusicCropBuilder(component).build(view)
        view.addView(crop.view)
        addChild(crop)
        cropLinker = crop
    }

    fun hideCrop() {
        val crop = cropLinker ?: return
        view.removeView(crop.view)
        removeChild(crop)
        cropLinker = null
    }

    fun getBgmLinker() = bgmLinker

    fun getVolumeLinker() = volumeLinker

    fun isVolumeEnabled() = controller.isVolumeEnabled()

    fun hideBgm() {
        if (bgmLinker in children) {
            // Removes only the bgm view from the content layout, and the bgm linker from children.
            view.findViewById<FrameLayout>(R.id.contentLayout).removeView(bgmLinker.view)
            removeChild(bgmLinker)
        }
    }

    fun hideVolume() {
        if (volumeLinker in children) {
            // Removes only the volume view from the content layout, and the volume linker from children.
            view.findViewById<FrameLayout>(R.id.contentLayout).removeView(volumeLinker.view)
            removeChild(volumeLinker)
        }
    }

    // Shows the BgmView children of the content layout and hides the rest (or the reverse)
    private fun setBgmVisible(show: Boolean) {
        view.findViewById<FrameLayout>(R.id.contentLayout).run {
            (0 until childCount).forEach {
                // Non-BgmView children get the opposite visibility, so at most the bgm panel shows
                // when show is true.
                val v = view.findViewById<FrameLayout>(R.id.contentLayout).getChildAt(it)
                if (v is BgmView)
                    v.showIf(show)
                else
                    v.showIf(!show)
            }
        }
    }

    // Shows the VolumeView children of the content layout and hides the rest (or the reverse)
    private fun setVolumeVisible(show: Boolean) {
        view.findViewById<FrameLayout>(R.id.contentLayout).run {
            (0 until childCount).forEach {
                val v = view.findViewById<FrameLayout>(R.id.contentLayout).getChildAt(it)
                if (v is VolumeView)
                    v.showIf(show)
                else
                    v.showIf(!show)
            }
        }
    }

    fun isBgmEnabled() = controller.isBgmEnabled()

}
