/*
 * Binds each CapaImageModel to an inflated preview item. It sizes the SimpleDraweeView by the
 * image's width-to-height ratio, then loads the image from displayResultPath with that same ratio.
 */
package capa.top.preview.pager.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.recyclerview.inject.AccountStatusHolder
import app.recyclerview.base.BaseAdapter2
import app.ui.image.loadPreviewImage
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel

class PreviewImageAdapter : BaseAdapter2<CapaImageModel, AccountStatusHolder>() {

    override fun bindData(holder: AccountStatusHolder, item: CapaImageModel) {
        // The scaled height is used only when it is positive; otherwise the raw imageHeight is
        // used.
        val imageHeight =
            if (item.imageScaleBean.scaledHeight() > 0) item.imageScaleBean.scaledHeight() else item.imageHeight
        // Example: an imageWith of 1080 over a height of 1440 gives 0.75, used as both the aspect
        // ratio and the load ratio.
        val imageScale = item.imageWith / imageHeight.toFloat()
        holder.itemView.findViewById<SimpleDraweeView>(R.id.previewImage).apply {
            aspectRatio = imageScale
            loadPreviewImage(item.displayResultPath, ratio = imageScale)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        return AccountStatusHolder(
            inflater.inflate(
                R.layout.capa_image_preview_item_layout,
                parent,
                false
            )
        )
    }
}
