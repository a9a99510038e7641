/*
 * Fills one album row with its cover, name and item count, and sends a tap on the row to the
 * presenter's album selection.
 */
package app.album.picker.item

import android.view.View
import android.widget.TextView
import app.album.picker.XhsAlbumPresenter
import app.util3.ImageInfo
import app.util3.ImageShape
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhs.album.R
import app.album.model.Album
import xy.utils.device.DisplayUtils

class AlbumItemViewHolder(val view: View, private val xhsAlbumPresent: XhsAlbumPresenter) {

    /**
     * The cover's edge is 50dp in pixels, worked out once per holder and used as both width and
     * height.
     */
    private val size = DisplayUtils.dpToPx(50f)

    fun bindAlbum(album: Album) {
        val imageInfo = ImageInfo(
            "file://" + album.coverPath,
            size,
            size,
            ImageShape.ROUNDED_RECT, DisplayUtils.dpToPx(4f)
        )

        view.findViewById<XYImageView>(R.id.cover).loadImage(imageInfo)
        view.findViewById<TextView>(R.id.albumTitle).text = album.name
        view.findViewById<TextView>(R.id.albumNum).text = album.count.toString()
        // The listener is set again on each bind, so a reused view selects only the album bound
        // last.
        view.setOnClickListener {
            xhsAlbumPresent.selectAlbum(album)
        }
    }
}
