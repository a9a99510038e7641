package com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import app.capa.download.VideoTitleStyleFactory
import app.capa.textedit.widget.CaptionEditView
import app.capa.textedit.widget.CaptionTextBuilder
import app.modules.tags.library.pages.view.imagetag.CapaDefaultTagView
import app.sticker.TagPasterModel
import capa.videoedit.caption.CaptionStickerModel
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import com.lorvodex.widgets.XYImageView

/**
 * The stickers and texts laid over the video's preview: one view per sticker model, where the model
 * says (its [CapaPasterBaseModel.pasterPosition]; a new sticker sits in the middle), with a delete button.
 */
class CapaFloatContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private val pasterViews = mutableMapOf<CapaPasterBaseModel, View>()

    /**
     * Shows [model]'s sticker (a tag shows its page's name, a text its words in its title style's view); [onDelete] runs when its delete button is tapped.
     * A sticker placed by a template sits where the template put it, by fractions of this layer.
     */
    fun addPasterView(model: CapaPasterBaseModel, onDelete: (CapaPasterBaseModel) -> Unit): View {
        pasterViews[model]?.let { return it }
        val isText = model is CapaVideoTextModel || model is TagPasterModel
        val pasterView = LayoutInflater.from(context).inflate(
            if (isText) R.layout.capa_video_edit_paster_text_item else R.layout.capa_video_edit_paster_item, this, false)
        val size = if (model.pasterInitialPositionByRatioW > 0f && width > 0) (model.pasterInitialPositionByRatioW * width).toInt()
            else resources.getDimensionPixelSize(R.dimen.capa_video_paster_size)
        if (model.pasterPosition.isEmpty) {
            val centerX = if (model.pasterInitialPositionByRatioW > 0f) (model.pasterInitialPositionByRatioX * width).toInt() else width / 2
            val centerY = if (model.pasterInitialPositionByRatioW > 0f) (model.pasterInitialPositionByRatioY * height).toInt() else height / 2
            model.pasterPosition = Rect(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2)
        }
        val params = LayoutParams(if (model is TagPasterModel) LayoutParams.WRAP_CONTENT else size, if (isText) LayoutParams.WRAP_CONTENT else size, Gravity.START or Gravity.TOP)
        params.leftMargin = model.pasterPosition.left
        params.topMargin = model.pasterPosition.top
        pasterView.rotation = model.pasterRotation
        pasterView.scaleX = model.pasterScale
        pasterView.scaleY = model.pasterScale
        if (model is CapaVideoTextModel) {
            pasterView.findViewById<ViewGroup>(R.id.pasterTextContent).addView(textView(model))
        } else if (model is TagPasterModel) {
            // A tag shows its page's name in the default tag view (the tag has no list type).
            pasterView.findViewById<ViewGroup>(R.id.pasterTextContent).addView(CapaDefaultTagView(this, model.tagBean!!))
        } else if (model.pasterImagePath.isNotEmpty()) {
            pasterView.findViewById<XYImageView>(R.id.pasterImageView).setImageURI(model.pasterImagePath)
        }
        pasterView.findViewById<View>(R.id.pasterDeleteBtn).setOnClickListener { onDelete(model) }
        addView(pasterView, params)
        pasterViews[model] = pasterView
        return pasterView
    }

    /** Shows [model]'s words and style again after they changed; false when its text is not shown. */
    fun refreshPasterView(model: CapaVideoTextModel): Boolean {
        val content = pasterViews[model]?.findViewById<ViewGroup>(R.id.pasterTextContent) ?: return false
        content.removeAllViews()
        content.addView(textView(model))
        return true
    }

    /** A caption shows the line said at the player's time, a text its words in its title style. */
    private fun textView(model: CapaVideoTextModel): CaptionTextBuilder =
        if (model is CaptionStickerModel) CaptionEditView(context).apply { setCaptionModel(model); setTime(time) }
        else VideoTitleStyleFactory.createStyleView(context, model.styleId, model.isVideoTitleType).apply { bindModel(model) }

    private var time = 0L

    /** The player's time (ms): the captions show the line said then. */
    fun setTime(timeMs: Long) {
        time = timeMs
        pasterViews.values.mapNotNull { it.findViewById<ViewGroup>(R.id.pasterTextContent)?.getChildAt(0) as? CaptionEditView }
            .forEach { it.setTime(timeMs) }
    }

    /** Takes [model]'s sticker off the preview. */
    fun removePasterView(model: CapaPasterBaseModel) {
        pasterViews.remove(model)?.let { removeView(it) }
    }

    /** The models whose stickers are shown. */
    fun pasterModels(): Set<CapaPasterBaseModel> = pasterViews.keys
}
