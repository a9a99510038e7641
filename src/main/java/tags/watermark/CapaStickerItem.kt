/*
 * Shows one locally stored sticker as a list item: onBindItem hands the holder and sticker to
 * loadCoverImage, which turns the sticker's file path into a file URI and shows it as a circular
 * 60dp image in the firstImgBg view. It also puts the given click listener on the whole item view.
 */
package tags.watermark

import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.View
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.util3.ImageInfo
import app.util3.ImageShape
import com.lorvodex.tags.library.R
import com.lorvodex.widgets.XYImageView
import java.io.File
import sticker.model.LocalSticker
import tags.capa.sticker.note.NoteType

class CapaStickerItem(val noteType: NoteType = NoteType.short_note,  val clickListener: View.OnClickListener?) :
    ClickableItem<LocalSticker>() {
    
    override fun getLayoutRes(): Int {
        return R.layout.tags_capa_sticker_lib_layout_item
    }
    
    override fun onBindItem(holder: ItemViewHolder, data: LocalSticker, position: Int) {
        loadCoverImage(holder,data)
    }
    
    private fun loadCoverImage(holder: ItemViewHolder,data: LocalSticker){
        val errColor = R.color.xhsTheme_colorWhite_alpha_25
        // The image comes from the local file system, so the path goes through File and
        // Uri.fromFile to become a loadable string.
        val url = Uri.fromFile(File(data.imagePath))
        // Both sides are 60dp converted with the system display metrics, so a density of 3.0 gives
        // 180 by 180 px.
        val imageInfo = ImageInfo(
            url.toString(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics
            ).toInt(), ImageShape.CIRCLE, 0, errColor, null, 0, 0f
        )
        holder.convertView.findViewById<XYImageView>(R.id.firstImgBg).setImageInfo(imageInfo)
        // A null listener clears any click handling left on a recycled view.
        holder.convertView.setOnClickListener(clickListener)
    }
    
}
