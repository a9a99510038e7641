/*
 * Binds one ImageBean into a photo view inside a FrameLayout, styling position 0 differently from
 * every other position. bindPhoto sets the background colour and scale type for the position,
 * registers the caller's controller listener, then loads the bean's large-size URL. Callers reach
 * the photo view through photoView and can raise it above its siblings with bringPhotoToFront.
 */
package app.notedetail.imagegallery.item.di

import android.widget.FrameLayout
import app.core.controller.ViewWrapper
import app.entities2.ImageBean
import app.util3.ImageInfo
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhstheme.R
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import skin.utils.SkinResourceUtils

class ImageTrackHolder(view: FrameLayout) : ViewWrapper<FrameLayout>(view) {
    companion object {
        val TAG: String = "imageTrack"
    }

    /**
     * Looked up lazily on first use, so the view search runs once per holder and the result is
     * cached.
     */
    private val photoImageView by lazy {
        view.findViewById<XYImageView>(com.telnono.notedetail.R.id.photoImageView)
    }

    private fun loadImage(imageBean: ImageBean) {
        // Loads url_size_large only.
        photoImageView.setImageInfo(ImageInfo(imageBean.url_size_large), null, imageBean)
    }

    fun bindPhoto(position: Int, itemData: ImageBean, controllerListener: ControllerListener<in com.facebook.imagepipeline.image.ImageInfo>) {
        // Position 0 gets a gray background with CENTER_CROP to fill the frame; any other position
        // gets white with FIT_CENTER to show the whole image. Both branches set both values, so a
        // holder bound again at another position keeps no earlier style.
        if (position == 0) {
            photoImageView.setBackgroundColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel7))
            photoImageView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        } else {
            photoImageView.setBackgroundColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
            photoImageView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        }
        // The listener is set on the controller builder before loading, so it applies to the
        // controller this load builds, and hears an image the memory cache hands over at once.
        photoImageView.controllerBuilder.setControllerListener(controllerListener)
        this.loadImage(itemData)
    }

    fun photoView() = photoImageView

    fun bringPhotoToFront() {
        photoImageView.bringToFront()
    }
}
