/*
 * Renders one cell of the album grid, either the camera entry tile or a media thumbnail, and sends
 * taps back to XhsAlbumPresenter. bind first hides the select tap area. For a media item it then
 * asks the presenter for the item's selection index. That index sets the numbered badge, the
 * badge's theme background and text colour, and whether a dimming mask covers the cell. Video
 * files also get a duration label, and thumbnails load as squares a quarter of the screen width.
 * Each branch sets the visibility of every child view it uses, so a recycled holder does not keep
 * the previous item's badge, mask or label.
 */
package app.album.picker.item

import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.model.MediaItem
import app.album.picker.AlbumThemeManager
import app.album.picker.XhsAlbumPresenter
import app.util3.ImageInfo
import lib.media.MediaFileUtils
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhs.album.R
import java.io.File
import xy.utils.device.DisplayUtils

class AlbumViewHolder(val view: View, private val albumPresenter: XhsAlbumPresenter) :
    RecyclerView.ViewHolder(view) {

    // Key used to look up the album theme
    private val albumKey: String
        /**
         * Read from the presenter's config on every access, so bind always uses the theme that is
         * current at that moment.
         */
        private get() = albumPresenter.getAlbumConfig().getThemeConfig().getThemeName()

    /**
     * When singleModel is true, the badge and its tap area are hidden and only image taps remain.
     * Selection order and selectability come from the presenter.
     */
    fun bind(data: MediaItem, singleModel: Boolean) {
        val view = itemView.findViewById<View>(R.id.selectClickArea)
        // Removes the listener left from the previous item, and the next line hides the area. Only
        // the multi-select branch shows it again, with a new listener.
        view.setOnClickListener(null)
        itemView.findViewById<View>(R.id.selectClickArea).visibility = View.GONE
        if (data.isCameraEntry) {
            itemView.findViewById<XYImageView>(R.id.image).loadImage(
                ImageInfo(
                    "res://" + itemView.context.applicationContext.packageName + "/" + R.drawable.album_camera_entry,
                    AlbumViewHolder.thumbnailSize, AlbumViewHolder.thumbnailSize
                )
            )
            itemView.findViewById<XYImageView>(R.id.image)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Passes the camera entry item itself to onImageClick, the same call that
                        // media thumbnails use.
                        albumPresenter.onImageClick(data)
                    }
                })
            val select: TextView = itemView.findViewById<View>(R.id.select) as TextView
            select.visibility = View.GONE
            val videoDuration: TextView = itemView.findViewById<View>(R.id.videoDuration) as TextView
            videoDuration.visibility = View.GONE
            val mask: View = itemView.findViewById<View>(R.id.mask) as View
            mask.visibility = View.INVISIBLE
        } else {
            // A value above zero counts as selected and is shown as the badge text, so 3 shows
            // "3". Zero or below gives an empty badge with the unselected background.
            val selectIndex = albumPresenter.getSelectIndex(data)
            if (singleModel) {
                val select: TextView = itemView.findViewById<View>(R.id.select) as TextView
                select.visibility = View.GONE
            } else {
                val select: TextView = itemView.findViewById<View>(R.id.select) as TextView
                select.visibility = View.VISIBLE
                var selectBg: Int = R.drawable.album_v2_image_unselect_bg
                if (selectIndex > 0) {
                    // Selected badges use the theme's background, while unselected ones keep the
                    // fixed unselect drawable.
                    selectBg = AlbumThemeManager.getTheme(albumKey).getSelectedBgRes()
                    (itemView.findViewById<View>(R.id.select) as TextView).text =
                        selectIndex.toString()
                } else {
                    (itemView.findViewById<View>(R.id.select) as TextView).text = ""
                }
                (itemView.findViewById<View>(R.id.select) as TextView).setTextColor(
                    itemView.context.resources.getColor(
                        AlbumThemeManager.getTheme(albumKey).getSelectTextColorRes()
                    )
                )
                (itemView.findViewById<View>(R.id.select) as TextView).setBackgroundResource(
                    selectBg
                )
                itemView.findViewById<View>(R.id.selectClickArea).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.selectClickArea)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            albumPresenter.onSelectClick(data)
                        }
                    })
            }
            itemView.findViewById<XYImageView>(R.id.image)
                .loadImage(
                    ImageInfo(
                        Uri.fromFile(File(data.path)).toString(),
                        AlbumViewHolder.thumbnailSize, AlbumViewHolder.thumbnailSize
                    )
                )
            itemView.findViewById<XYImageView>(R.id.image)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        albumPresenter.onImageClick(data)
                    }
                })
            if (MediaFileUtils.isVideo(MediaFileUtils.getMimeType(data.path))) {
                (itemView.findViewById<View>(R.id.videoDuration) as TextView).visibility =
                    View.VISIBLE
                // The duration is taken as milliseconds. For example, 65400 becomes 65 seconds and
                // is shown as "01:05". A result of zero or below is shown as one second, "00:01".
                val duration = data.duration / 1000L
                (itemView.findViewById<View>(R.id.videoDuration) as TextView).text =
                    DateUtils.formatElapsedTime(if (duration <= 0) 1 else duration)
            } else {
                val videoDuration: TextView = itemView.findViewById<View>(R.id.videoDuration) as TextView
                videoDuration.visibility = View.GONE
            }
            // A selected item stays undimmed and keeps its badge even when canSelect returns
            // false.
            if (albumPresenter.canSelect(data) || selectIndex > 0) {
                (itemView.findViewById<View>(R.id.mask) as View).visibility = View.INVISIBLE
                if (!singleModel) {
                    (itemView.findViewById<View>(R.id.select) as TextView).visibility =
                        View.VISIBLE
                }
            } else {
                // Items that can't be picked and aren't selected are dimmed, and their badge is
                // hidden.
                val mask: View = itemView.findViewById<View>(R.id.mask) as View
                mask.visibility = View.VISIBLE
                (itemView.findViewById<View>(R.id.select) as TextView).visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Computed once, when the companion object initialises, from the screen width at that
         * time. A 1080 px wide screen gives 270 px square thumbnails.
         */
        private val thumbnailSize: Int = DisplayUtils.getScreenWidth() / 4
    }
}
