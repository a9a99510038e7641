/*
 * Declares callbacks for sticker events such as selection, touch, attach, detach, creation,
 * deletion, clip changes and text edits. Every method has an empty default body, so implementers
 * override only the events they need.
 */
package meldebex.callback

import app.capa.textedit.widget.BaseStickerView
import app.capa.textedit.widget.CaptionTextBuilder
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

interface PasterEventListener {

    fun onPasterSelected(pasterView: BaseStickerView) {}

    fun onPasterTouched(pasterView: BaseStickerView) {}

    fun onPasterAttached(pasterView: BaseStickerView) {}

    fun onPasterDetached(pasterView: BaseStickerView) {}

    fun onPasterCreated(pasterModel: CapaPasterBaseModel, isCreateClip: Boolean) {}

    fun onEditFinished() {}

    fun onChildClicked(clickedChildView: Boolean) {}

    /**
     * isDeletedByUser defaults to false, so callers that omit it report the deletion as not made
     * by the user.
     */
    fun onItemDelete(
        isVideoCoverEdit: Boolean,
        sticker: CapaPasterBaseModel?,
        isDeletedByUser: Boolean = false
    ) {
    }

    fun onClipChanged(clipId: Int, originViewId: Int) {}

    fun onShowChanged(isShow: Boolean) {}

    fun onTextChanged(pasterView: CaptionTextBuilder, textContext: String) {}

    fun onPasterRemoved(pasterView: BaseStickerView) {}
}
