/*
 * Contract for showing an ImageRequest's media in a SimpleDraweeView.
 */
package app.capa.filter

import com.facebook.drawee.view.SimpleDraweeView
import com.app.album.model.ImageRequest

interface MediaViewBinder {
    fun bindMedia(mediaBean: ImageRequest, drawView: SimpleDraweeView)
}
