/*
 * Turns a sticker model into the view that shows it in a paster edit layout, choosing the view by
 * the model's runtime type. Many branches also write back into the model: default text, container
 * height, loaded drawable or bitmap, saved image path and scale. The result is null in these
 * cases: an unknown model type, an interact model that is not a vote, a tag model without tagBean,
 * or a drawable file that fails to load. isFromDraft stops the default text from being filled in
 * and makes a vote sticker start unfocused.
 */
package app.capa.stickercontainer.di

import android.view.View
import app.capa.textedit.widget.BaseStickerView
import app.capa.textedit.widget.CaptionEditView
import app.capa.textedit.widget.CaptionTextBuilder
import app.capa.textedit.widget.MeldeBexView
import app.capa.textedit.widget.ImagePasterView
import app.capa.textedit.widget.ImageStickerView
import app.challenge.ChallengeType
import app.tags.loadmore.StickerLayoutView
import app.tags.serialize.MeldeBexCallback
import app.sticker.InteractPasterModel
import app.sticker.TagPasterModel
import capa.animation.factory.AnimatedDrawableFactory
import capa.videoedit.caption.CaptionStickerModel
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.CapaFloatContainerLayout
import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import meldebex.callback.PasterEditLayout
import java.io.IOException
import tags.sticker.location.StickerInputActivity
import xy.utils.device.BitmapUtils

object PasterViewFactory {
    fun createPasterView(
            containerLayout: PasterEditLayout,
            pasterModel: CapaPasterBaseModel,
            isFromDraft: Boolean = false
    ): BaseStickerView? {
        // Any branch that assigns nothing leaves this null, and null is what the caller gets.
        var baseBoxView: BaseStickerView? = null

        when (pasterModel) {
            is CaptionStickerModel -> {
                // The caption view is only created here; no model is bound to it in this branch.
                baseBoxView = CaptionEditView.textPasterFactory.create(containerLayout.context)
            }
            is CapaVideoTextModel -> {
                baseBoxView = CaptionTextBuilder.factory.create(containerLayout!!.getContext(), pasterModel.styleId, pasterModel.isVideoTitleType)
                // Only new stickers get the default text. A sticker from a draft keeps its empty
                // text.
                if (!isFromDraft && pasterModel.text.isEmpty()) {
                    pasterModel.text = pasterModel.defaultInputTextName
                }
                // The container height is stored on the model before bindModel so that binding can
                // read it.
                pasterModel.floayLayoutHeight = containerLayout.height
                baseBoxView.bindModel(pasterModel)
            }
            is CapaPasterStickerModel -> {
                val imagePasterView = ImagePasterView.factory.create(containerLayout.context);
                baseBoxView = imagePasterView

                // A drawable path takes priority over the bitmap and image path. An IOException
                // makes the whole call return null, even though the view was already created.
                if (!pasterModel.pasterDrawablePath.isNullOrEmpty()) {
                    try {
                        val drawable = AnimatedDrawableFactory.createFromFile(imagePasterView.context.applicationContext, pasterModel.pasterDrawablePath)
                        pasterModel.pasterImageDrawable = drawable

                        imagePasterView.setImageDrawable(drawable)
                    } catch (e: IOException) {
                        return null
                    }
                } else {
                    // The bitmap is decoded only if the model does not already hold one, so
                    // repeated calls reuse it.
                    if (pasterModel.pasterImageBitmap == null) {
                        pasterModel.pasterImageBitmap = BitmapUtils.decodeBitmap(pasterModel.pasterImagePath)
                        if (pasterModel.pasterImageBitmap == null) { //有可能是动态地理位置
                            val stickerTypes = StickerInputActivity.resolveType(pasterModel.stickerType)
                            val stickerLayoutView: StickerLayoutView =
                                StickerLayoutView(imagePasterView.context, stickerTypes, pasterModel.stickerType)
                            val addressBean = pasterModel.address
                            addressBean?.let {
                                // Each address field is copied to the layout view only when it is
                                // non-null.
                                addressBean.name?.let { name -> stickerLayoutView.location = name }
                                addressBean.cityName?.let { cityName -> stickerLayoutView.city = cityName }
                                addressBean.cityNameSpell?.let { cityNameSpell -> stickerLayoutView.cityEn = cityNameSpell }
                            }
                            // The layout view renders the location text, and its bitmap becomes
                            // the model's image.
                            stickerLayoutView.updateStickerContent()
                            pasterModel.pasterImageBitmap = stickerLayoutView.validBitmap
                        }
                    }
                    // If no bitmap could be made, the view is still returned, just without an
                    // image.
                    pasterModel.pasterImageBitmap?.let {
                        imagePasterView.setImageBitmap(it)
                        // The bitmap is saved through the layout only when the model has no path
                        // yet, and the returned path is stored on the model.
                        if (pasterModel.pasterImagePath.isEmpty()) {
                            pasterModel.pasterImagePath = containerLayout.saveBitmap(it)
                        }
                    }
                    // Rotation is applied only in this bitmap path; the drawable path does not set
                    // it.
                    imagePasterView.setRotation(pasterModel.pasterRotation)
                }
            }
            is InteractPasterModel -> {
                if (pasterModel.type == ChallengeType.VOTE.typeStr) {
                    // mRatio is used when it is nonzero. Otherwise width divided by height is
                    // used, so 1080×1920 gives 0.5625. If the layout is not measured yet, the
                    // value is 1.0.
                    val videoWidth: Float = if (containerLayout.mRatio != 0f) {
                        containerLayout.mRatio
                    } else if (containerLayout.width != 0 && containerLayout.height != 0) {
                        1.0f * containerLayout.width / containerLayout.height
                    } else {
                        1.0f
                    }
                    val voteStickerView = ImageStickerView.factory.create(containerLayout.context)
                    baseBoxView = voteStickerView
                    voteStickerView.bindPaster(pasterModel.pasterViewId, pasterModel.voteOptions)
                    voteStickerView.videoCanvasWHRatio = videoWidth
                    // Scale is the layout width over referenceWidth, so a width equal to
                    // referenceWidth gives 1.0. A zero width gives a scale of 0.
                    pasterModel.pasterScale = 1.0f * containerLayout.width / CapaFloatContainerLayout.referenceWidth
                    voteStickerView.viewScale = pasterModel.pasterScale
                    voteStickerView.initUnFocus = isFromDraft
                    // When an item is added to the vote sticker, the container layout is
                    // initialized again.
                    voteStickerView.addItemListener = {
                        containerLayout.onInitialize()
                    }
                } else {
                    baseBoxView = null
                }
            }
            is TagPasterModel -> {
                // The type is resolved before the view is created. The factory may return null,
                // which is why the visibility call is null-safe.
                pasterModel.tagBean?.let {
                    MeldeBexCallback.resetAndResolveType(containerLayout.context, it)
                    val view = MeldeBexView.factory.create(containerLayout, it)
                    view?.visibility = View.VISIBLE
                    baseBoxView = view
                }
            }
            else -> {
                baseBoxView = null;
            }
        }
        return baseBoxView
    }
}
