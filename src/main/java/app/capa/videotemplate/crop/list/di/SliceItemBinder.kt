/*
 * Shows each Slice as a cover thumbnail in a list and keeps one item selected. The mutable
 * selectIdx is read when binding, to highlight the item, and written by the click listener. A
 * click moves the selection, rebinds the old and new rows, and sends a PreviewItemEvent on
 * itemClickSubject. For video slices, clipDurationList is read at the same list position to show a
 * duration label.
 */
package app.capa.videotemplate.crop.list.di

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.inject.AccountStatusHolder
import com.drakeet.multitype.ItemViewBinder
import com.image.loader.loadImageStringFull
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.widgets.XYImageView
import io.reactivex.subjects.Subject
import xy.utils.ext.gone
import xy.utils.ext.show
import java.text.DecimalFormat

class SliceItemBinder(var selectIdx: Int = 0,
                      val itemClickSubject: Subject<PreviewItemEvent>?,
                      var clipDurationList: List<Double>?) : ItemViewBinder<Slice, AccountStatusHolder>() {
    override fun onBindViewHolder(holder: AccountStatusHolder, item: Slice) {
        var coverPath = item.videoCoverPath
        if (item.isVideo) {
            // Video slices use their video file path as the image source instead of the stored
            // cover path.
            coverPath = item.videoSource.videoPath
        }
        holder.itemView.findViewById<XYImageView?>(R.id.sliceCover)?.loadImageStringFull("file://$coverPath", ITEM_IMAGE_WIDTH, ITEM_IMAGE_HEIGHT)
        // indexOf uses equals, so if two equal slices are in the list, both resolve to the first
        // one's position.
        val index = adapter.items.indexOf(item)
        val sliceCoverView = holder.itemView.findViewById<View>(R.id.sliceCoverView)
        // A selectIdx of -1 means nothing is highlighted.
        sliceCoverView.isSelected = selectIdx == index && selectIdx != -1

        // getOrNull returns null when the list is null or shorter than the items, and the time
        // label is then hidden; a duration of 2.5 shows as "2.50s".
        val duration = clipDurationList?.getOrNull(index)
        if (item.isVideo && duration != null) {
            val format = DecimalFormat("0.00")
            holder.itemView.findViewById<TextView?>(R.id.sliceCoverTime)?.text = "${format.format(duration)}s"
            holder.itemView.findViewById<TextView>(R.id.sliceCoverTime).show()
        } else {
            holder.itemView.findViewById<TextView>(R.id.sliceCoverTime).gone()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        val view = inflater.inflate(R.layout.capa_view_videotemplate_crop_bottom_item, parent, false)
        val holder = AccountStatusHolder(view)
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            // Skips a position that is out of range because the list changed after the click was
            // queued.
            if (pos >= adapter.items.size) {
                return@setOnClickListener
            }
            // Clicking the already selected item sends no event.
            if (pos == selectIdx) {
                return@setOnClickListener
            }
            val preIdx = selectIdx
            selectIdx = pos
            // The old row is refreshed so its highlight clears, and the new row so its highlight
            // shows.
            adapter.notifyItemChanged(preIdx)
            adapter.notifyItemChanged(selectIdx)
            // The cast assumes every adapter item is a Slice.
            itemClickSubject?.onNext(PreviewItemEvent(adapter.items[selectIdx] as Slice, selectIdx))
        }

        return holder
    }

    companion object {
        /**
         * Converts 60dp to pixels with the system display metrics; at density 3 this gives 180.
         */
        private val ITEM_IMAGE_WIDTH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics).toInt()

        private val ITEM_IMAGE_HEIGHT = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics).toInt()
    }
}
