/*
 * Edit-bar presenter for the sticker view that shows the move-track tip on a float track view.
 */
package capa.sticker.timeline

import android.view.View
import app.capa.edit.bar.EditBarPresenter
import app.capa.text.input.EditTipGuide
import com.lorvodex.capa.v2.feature.videoedit.modules.sticker.StickerView

class StickerFloatTrackPresenter(view: StickerView) : EditBarPresenter(view) {
    fun attachFloatTrack(floatTrackView: View) {
        EditTipGuide.showMoveTrackTip(floatTrackView)
    }
}
