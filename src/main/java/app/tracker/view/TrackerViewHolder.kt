/*
 * Holds a history row's title, label image and time views for a RecyclerView. Each view is looked
 * up by id on first access and then reused.
 */
package app.tracker.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.spider.R

/**
 * 当前History展示
 *
 */
class TrackerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val mTvTitle: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tv_display_title)
    }

    val mIvLabel: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.iv_display_label)
    }

    val mTvTime: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tv_display_time)
    }
}
