/*
 * Mounts a play-button linker inside the sticker timeline layout while this presenter is attached.
 * onAttach adds the linker's view and registers it as a child, and onDetach removes both, so
 * attach and detach calls must pair up.
 */
package capa.sticker.timeline

import android.widget.FrameLayout
import app.core.controller.ComponentView
import capa.videoedit.play.PlayBtnLinkerBuilder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.sticker.StickerView

class StickerTimelinePresenter(
        view: StickerView,
        controller: StickerController,
        component: StickerBuilder.StickerComponent
) : ComponentView<StickerView, StickerController, StickerTimelinePresenter, StickerBuilder.StickerComponent>(view, controller, component) {

    /**
     * Built once at construction, so the same linker and view are reused across each attach and
     * detach cycle.
     */
    private val playBtnViewLinker = PlayBtnLinkerBuilder(component).build(view)

    override fun onAttach() {
        super.onAttach()
        (view.findViewById<FrameLayout>(R.id.stickerTimeLineLayout)).addView(playBtnViewLinker.view)
        addChild(playBtnViewLinker)
    }

    override fun onDetach() {
        super.onDetach()
        (view.findViewById<FrameLayout>(R.id.stickerTimeLineLayout)).removeView(playBtnViewLinker.view)
        removeChild(playBtnViewLinker)
    }
    /* end 播放栏 */

}
