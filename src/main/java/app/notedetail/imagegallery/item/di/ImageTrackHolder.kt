package app.notedetail.imagegallery.item.di

import android.widget.FrameLayout
import app.core.controller.ViewWrapper
import app.entities2.ImageBean
import app.util3.ImageInfo
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhstheme.R
import l.k.h.d.d
import l.k.h.f.s
import l.k.l.m.h
import skin.utils.SkinResourceUtils

/**
 * Wraps one gallery page's frame layout; the photo view is looked up lazily, so it must exist in
 * the inflated layout before first use.
 */
class ImageTrackHolder(view: FrameLayout) : ViewWrapper<FrameLayout>(view) {
    companion object {
        val TAG: String = "imageTrack"
    }

    private val photoImageView by lazy {
        view.findViewById<XYImageView>(com.telnono.notedetail.R.id.photoImageView)
    }

    private fun loadImage(imageBean: ImageBean) {
        photoImageView.applyImageInfo(ImageInfo(imageBean.url_size_large), null, imageBean)
    }

    fun bindPhoto(position: Int, itemData: ImageBean, controllerListener: d<in h>) {
        // The first position gets a gray-level background and a different hierarchy setting than
        // every later page, which get white.
        if (position == 0) {
            photoImageView.setBackgroundColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel7))
            photoImageView.hierarchy.y(s.c.i)
        } else {
            photoImageView.setBackgroundColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
            photoImageView.hierarchy.y(s.c.e)
        }
        // The listener is set on the controller builder before loading, so it applies to the
        // controller this load builds.
        photoImageView.controllerBuilder.J(controllerListener)
        this.loadImage(itemData)
    }

    fun photoImageView2() = photoImageView

    fun bringPhotoToFront() {
        photoImageView.bringToFront()
    }
}
