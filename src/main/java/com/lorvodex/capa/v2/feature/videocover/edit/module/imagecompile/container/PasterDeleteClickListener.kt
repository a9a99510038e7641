/*
 * Click handler for a sticker's delete action: unless the layout is in the enabled edit state, it
 * hides the keyboard and then deletes the sticker, sending captions to a separate callback.
 */
package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import android.app.Activity
import android.view.View
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import app.capa.textedit.widget.BaseStickerView
import meldebex.callback.PasterEditLayout
import capa.videoedit.caption.CaptionStickerModel
import app.keyboard.KeyboardUtils

class PasterDeleteClickListener(
    private val view: BaseStickerView,
    private val layout: CapaImageFloatContainerLayout,
    private val model: CapaPasterBaseModel,
    private val selected: Boolean,
    private val visible: Boolean,
    private val editable: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks do nothing while editState is STATE_ENABLE; every other state goes on to delete.
        if (layout.editState != PasterEditLayout.EditState.STATE_ENABLE) {
            // The as? cast gives null when the layout's context is not an Activity, and the delete
            // still goes ahead.
            KeyboardUtils.hideKeyboard(layout.getContext() as? Activity)
            // Captions go through the layout's deleteCaption callback, which is skipped when
            // unset; other stickers are removed by view and paster id, marked as coming from the
            // user.
            if (model is CaptionStickerModel) {
                layout.deleteCaption?.invoke()
            } else {
                layout.removePasterView(view, model.getPasterViewId(), visible, fromUser = true)
            }
        }
    }
}
