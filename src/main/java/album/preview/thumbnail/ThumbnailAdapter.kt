/*
 * Supplies a RecyclerView with a strip of image thumbnails padded by a blank spacer row at each
 * end. setData fills the backing list, selectItem highlights one image and redraws every row, and
 * moveItem reorders rows in place. Row type depends only on position, so only middle rows bind an
 * image, a click callback and a selection-dependent mask.
 */
package album.preview.thumbnail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import album.preview.theme.ThemeColors
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhs.album.R
import album.model.MediaItem
import xy.utils.device.DisplayUtils

class ThumbnailAdapter(
    val themeName: String
) : RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>() {

    companion object {
        const val PLACEHOLDER = 0
        const val ITEM = 1
    }

    class ThumbnailViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    var listener: ImagePreviewListener? = null

    private val mData = ArrayList<MediaItem>()

    /**
     * Adapter position of the highlighted thumbnail, counting the leading spacer, or -1 when none
     * is highlighted.
     */
    private var currentPreViewImagePos = -1

    private val placeholder = MediaItem()

    /**
     * The item is removed first, so newPosition indexes the shortened list: moving 1 to 3 in
     * [spacer,a,b,c,spacer] gives [spacer,b,c,a,spacer].
     */
    fun moveItem(oldPosition: Int, newPosition: Int) {
        val item = mData[oldPosition]
        mData.removeAt(oldPosition)
        mData.add(newPosition, item)
        notifyItemMoved(oldPosition, newPosition)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val viewType = holder.itemViewType
        // Spacer rows have no image or mask, so there is nothing to bind.
        if (viewType != ITEM) {
            return
        }
        val item = mData[position]
        holder.view.findViewById<XYImageView>(R.id.thumbnailImage).setImageURI(item.uri)
        holder.view.setOnClickListener {
            listener?.onItemClick(it, item, position)
        }

        // 胶片当前选中背景
        if (position == currentPreViewImagePos) {
            holder.view.findViewById<View>(R.id.mask).setBackgroundResource(
                ThemeColors.forTheme(themeName)
                    .selectedMaskBackground()
            )
        } else {
            holder.view.findViewById<View>(R.id.mask).setBackgroundResource(
                R.drawable.album_v2_album_cover_bg
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val view = if (viewType == PLACEHOLDER) {
            TextView(parent.context).apply {
                width = DisplayUtils.dpToPx(15f)
            }
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.album_v2_image_preview_thumbnail_item, parent, false)
        }

        return ThumbnailViewHolder(view)
    }

    fun selectItem(data: MediaItem): Int {
        // Matching uses MediaItem equality; with no match this stores -1 so no row is highlighted,
        // and the full refresh also clears any earlier highlight.
        currentPreViewImagePos = mData.indexOf(data)
        notifyDataSetChanged()
        return currentPreViewImagePos
    }

    // Wraps the images with a placeholder at both ends of the strip
    fun setData(mData: ArrayList<MediaItem>) {
        this.mData.clear()
        mData.add(0, placeholder)
        mData.add(placeholder)
        this.mData.addAll(mData)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        // With three images the list holds five entries, so positions 0 and 4 are spacers and 1 to
        // 3 are images.
        return if (position == 0 || position == mData.size - 1) {
            PLACEHOLDER
        } else {
            ITEM
        }
    }
}
