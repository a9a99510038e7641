package capa.sticker.timeline

import android.widget.FrameLayout
import app.core.controller.ComponentView
import capa.videoedit.play.PlayBtnLinkerBuilder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.sticker.StickerView

class StickerTimelinePresenter(
        view: StickerView,
        controller: StickerTimeLineController,
        component: StickerTimeLineBuilder.StickerComponent
) : ComponentView<StickerView, StickerTimeLineController, StickerTimelinePresenter, StickerTimeLineBuilder.StickerComponent>(view, controller, component) {

    private val playBtnViewLinker = PlayBtnLinkerBuilder(component).build(view)

    override fun onAttach() {
        super.onAttach()
        (view.findCachedViewById(R.id.stickerTimeLineLayout) as FrameLayout).addView(playBtnViewLinker.view)
        addChild(playBtnViewLinker)
    }

    override fun onDetach() {
        super.onDetach()
        (view.findCachedViewById(R.id.stickerTimeLineLayout) as FrameLayout).removeView(playBtnViewLinker.view)
        removeChild(playBtnViewLinker)
    }
    /* end 播放栏 */

}
