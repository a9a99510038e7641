/*
 * Looks up the views of one draft card row by id once, when the holder is built, and keeps them in
 * fields so the row can be filled and recycled by a RecyclerView.
 */
package app.capa.decoration

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R
import com.lorvodex.widgets.XYImageView

class DraftViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val cardView = v.findViewById<CardView>(R.id.card_view)
    val iv = v.findViewById<XYImageView>(R.id.iv_image)
    val titleView = v.findViewById<TextView>(R.id.tv_title)
    val timeView = v.findViewById<TextView>(R.id.tv_time)
    val typeIv = v.findViewById<ImageView>(R.id.iv_type)
    val emptyLayout = v.findViewById<RelativeLayout>(R.id.empty_layout)
    val emptyTips = v.findViewById<TextView>(R.id.empty_tips)
    val deleteBtn = v.findViewById<ImageView>(R.id.iv_delete)
    /**
     * A getter rather than a stored field, so each read returns the context of the current
     * itemView.
     */
    val context:Context get() = itemView.context
}
