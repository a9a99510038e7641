/*
 * Shows a fixed seven-row vertical list for a track editor: a spacer at each end, dividers
 * between, and three rows that each hold their own horizontal thumbnail list. Tapping a row
 * toggles it in selectList and attaches or detaches the shared RangeSeekBarView. The seek bar's
 * scroll and width callbacks then move the outer list, scroll the row's inner list and resize the
 * row. Every row shares that one seek bar, so the most recent tap decides its target and listener.
 */
package app.capa.track.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.widget.editgui.bitmapbar.CustomRecyclerView
import com.lorvodex.capa.lib.newcapa.videoedit.widget.editgui.bitmapbar.RangeSeekBarView
import kotlin.random.Random
import xy.utils.device.DisplayUtils

class ThumbListAdapter(var rangeSeekBar: RangeSeekBarView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG = ThumbListAdapter::class.java.simpleName

        private const val TYPE_IMAGE = 0

        private const val TYPE_DIVISION = 1

        private const val TYPE_RECYCLER = 2

        private const val TYPE_SPACE = 3
    }

    /**
     * Adapter positions currently toggled on; a position is added on its first tap and removed on
     * the next.
     */
    private var selectList: MutableList<Int> = mutableListOf()

    /**
     * Drawables that image rows pick from.
     */
    private val imgList = listOf(
        R.drawable.capa_demo_filter_1,
        R.drawable.capa_demo_filter_4,
        R.drawable.capa_demo_filter_7,
        R.drawable.capa_demo_filter_2,
        R.drawable.capa_demo_filter_5,
        R.drawable.capa_demo_filter_8,
        R.drawable.capa_demo_filter_3,
        R.drawable.capa_demo_filter_6,
        R.drawable.capa_demo_filter_9,
        R.drawable.capa_demo_filter_10,
        R.drawable.capa_demo_filter_11
    )

    // First and last items are spacers; in between, even positions are dividers and odd ones are tracks
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == itemCount - 1) {
            TYPE_SPACE
        } else if (position % 2 == 0) {
            TYPE_DIVISION
        } else {
            TYPE_RECYCLER
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecyclerViewHolder -> {
                // Each bind builds a new layout manager and ThumbRecyclerAdapter for the row's
                // inner list, so a rebound row starts with a fresh inner adapter.
                val manager = LinearLayoutManager(holder.recycleView.context, LinearLayoutManager.HORIZONTAL, false)
                var thumbAdapter = ThumbRecyclerAdapter(rangeSeekBar)
                holder.recycleView.apply {
                    layoutManager = manager
                    adapter = thumbAdapter
                }
                val itemView = holder.itemView
                // The row's adapter position is stored on its view as the tag.
                itemView.tag = position
                // Set on every bind, so it ends up holding the last bound track position.
                rangeSeekBar.currentPosition = position
                // The listener captures this bind's position and itemView. A second tap on the
                // same position hides the seek bar and drops its listener; any other tap selects
                // the position and points the seek bar at this row.
                holder.layoutView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (selectList.contains(position)) {
                            rangeSeekBar.targetView = null
                            rangeSeekBar.visibility = View.GONE
                            selectList.remove(position)
                            rangeSeekBar.mRangeSeekBarChangeListener = null
                        } else {
                            selectList.add(position)
                            rangeSeekBar.visibility = View.VISIBLE
                            rangeSeekBar.positionIndex = position
                            rangeSeekBar.targetView = itemView
                            rangeSeekBar.mRangeSeekBarChangeListener = object : RangeSeekBarView.RangeSeekBarChangeListener {
                                // Moves the outer list by -offset and the row's inner list by
                                // +offset, only when the row sits in a CustomRecyclerView; for
                                // example, offset 12.7 scrolls them by -12 and 12 pixels.
                                override fun onScroll(offset: Float) {
                                    (itemView.parent as? CustomRecyclerView)?.let {
                                        it.scrollByOffset(-offset.toInt())
                                        holder.recycleView.scrollBy(offset.toInt(), 0)
                                    }
                                }

                                // Sets the row width to dragX pixels and lays out the row and its
                                // parent again before redrawing the seek bar.
                                override fun onWidthChanged(dragX: Int, rangeState: RangeSeekBarView.RangeState?) {
                                    itemView.layoutParams.width = dragX
                                    itemView.requestLayout()
                                    itemView.parent.requestLayout()
                                    rangeSeekBar.refresh()
                                    Log.d(TAG, "测试数据----****" + dragX)
                                }
                            }
                        }
                    }
                })

            }
            is SpaceViewHolder -> {
                // Each end spacer is half the screen width.
                holder.viewSpace.layoutParams.width = DisplayUtils.getScreenWidth() / 2
            }
            is DivisionViewHolder -> {

            }
            is ImageViewHolder -> {
                // A new Random seeded with 1 is made on every bind, so each bind picks the same
                // drawable.
                holder.image.setImageResource(imgList[Random(1).nextInt(imgList.size)])
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to an image row.
        return when (viewType) {
            TYPE_SPACE -> SpaceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.capa_item_track_space, parent, false), parent.context)
            TYPE_IMAGE -> ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.capa_item_track_image, parent, false))
            TYPE_DIVISION -> DivisionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.capa_item_division, parent, false))
            TYPE_RECYCLER -> RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.capa_item_track_recycler, parent, false), parent.context)
            else -> ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.capa_item_track_image, parent, false))
        }
    }

    /**
     * Fixed count; getItemViewType relies on it to find the last spacer.
     */
    override fun getItemCount(): Int = 7

    class DivisionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class SpaceViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        val viewSpace = itemView.findViewById<View>(R.id.layoutSpace) as View
    }

    class RecyclerViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        val recycleView = itemView.findViewById<View>(R.id.recycleView) as RecyclerView
        val layoutView = itemView.findViewById<View>(R.id.layoutView) as ConstraintLayout
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<View>(R.id.image) as ImageView
    }

}
